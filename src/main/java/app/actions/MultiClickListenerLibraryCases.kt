package app.actions

// Library code that R8 folded into MultiClickListener: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in MultiClickListener.

// MultiClickListener, first-commit lines 65-67
            1 -> {
                (target as AudioRemoveNoise2Activity).selectRemoveNoise(value as NoiseRemoveState)
            }

// MultiClickListener, first-commit lines 69-90
            2 -> {
                with(target as AudioRemoveNoiseActivity) {
                    val current = viewModel.stateLive.value as NoiseRemoveState?
                    val noise = value as NoiseRemoveState
                    // Playback pauses only when the chosen noise state differs from the current
                    // one (or none is set).
                    if (current == null || current.id != noise.id) {
                        audioPlayer?.pause()
                    }
                    viewModel.run {
                        val filePath = this@with.path
                        val state = stateLive.value as NoiseRemoveState?
                        val hasChanged = state == null || state.id != noise.id
                        // The result is posted only on a real change, so repeated clicks on the
                        // same state do no work.
                        if (hasChanged) {
                            stateLive.f(noise)
                            postResult(filePath, noise)
                        }
                    }
                }
            }

// MultiClickListener, first-commit lines 92-96
            3 -> {
                with(target as VideoRemoveNoiseActivity) {
                    applyRemoveNoise(value as NoiseRemoveState)
                }
            }

// MultiClickListener, first-commit lines 163-220
            13 -> {
                val holder = value as EffectViewHolder
                holder.currentEffect()
                with(target as EffectSelectAdapter) {
                    val effect = holder.currentEffect()
                    // Reselecting the current effect is ignored.
                    if (effect.id != (selectedEffect as EffectState).id) {
                        val expanded = expandedEffect as ExpandEffect?
                        val expandedIndex: Int
                        // Remember where the previously expanded row sat so it can be redrawn
                        // collapsed; -1 means none.
                        if (expanded != null) {
                            expandedIndex = items.indexOf(expanded)
                            expandedEffect = null
                        } else {
                            expandedIndex = -1
                        }
                        val selectedIndex = items.indexOf(selectedEffect as EffectState)
                        selectedEffect = holder.currentEffect()
                        notifyItemChanged(selectedIndex)
                        notifyItemChanged(items.indexOf(holder.currentEffect()))
                        // The default effect never opens an expand row; others take the first
                        // ExpandEffect at or after their position in the owner's list, or none if
                        // the scan reaches the end.
                        if (EffectDefaults.DEFAULT.id != holder.currentEffect().id) {
                            // Expand the first expandable entry that follows the chosen effect
                            val owner = holder.ownerAdapter
                            var index = owner.items.indexOf(holder.currentEffect())
                            val ownerItems = owner.items
                            val size = ownerItems.size
                            var nextExpanded: ExpandEffect? = null
                            while (index < size) {
                                if (ownerItems[index] is ExpandEffect) {
                                    nextExpanded = ownerItems[index] as ExpandEffect
                                    break
                                }
                                index++
                            }
                            expandedEffect = nextExpanded
                        }
                        // Collapse the old row before announcing the new expansion.
                        if (expandedIndex != -1) {
                            notifyItemChanged(expandedIndex)
                        }
                        val newExpanded = expandedEffect as ExpandEffect?
                        if (newExpanded != null) {
                            val newExpandedIndex = items.indexOf(newExpanded)
                            notifyItemChanged(newExpandedIndex)
                            // Reaching the final item is reported, e.g. with 10 items an expansion
                            // at index 9 triggers onLastItemExpanded.
                            if (newExpandedIndex == items.size - 1) {
                                EffectSelectAdapter.onLastItemExpanded?.invoke(newExpandedIndex)
                            }
                        }
                        EffectSelectAdapter.onEffectSelected?.invoke(selectedEffect as EffectState)
                    }
                }
            }

