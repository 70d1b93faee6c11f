/*
 * Click cases that hand a chosen NoiseRemoveState to a remove-noise screen picked by the case
 * number. Cases 1 and 3 pass it straight to the screen. Case 2 pauses playback and updates the
 * screen's view model only when the state really changes.
 */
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
                    // Example: with current id 2, a click on id 2 leaves playback running and
                    // posts nothing. A click on id 3 pauses playback, stores the new state and
                    // posts a result for the activity's path.
                    val current = viewModel.stateLive.value as NoiseRemoveState?
                    val noise = value as NoiseRemoveState
                    // Playback pauses only when the chosen noise state differs from the current
                    // one (or none is set).
                    if (current == null || current.id != noise.id) {
                        audioPlayer?.pause()
                    }
                    viewModel.run {
                        // The label picks the activity's path, not any member of the view model
                        // that the run block is inside.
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

