package app.media

// Library code that R8 folded into SeekBarChangeHandler: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in SeekBarChangeHandler.

// SeekBarChangeHandler, first-commit lines 53-68
            2 -> {
                val activity = (host as AudioRemoveNoise2Activity)
                if (fromUser) {
                    // progress is relative to the view model's position, so the absolute position
                    // is that base plus progress.
                    activity.setPosition(activity.viewModel.position + progress)
                    AudioRemoveNoise2Activity.updateAudio(activity, progress.toLong())
                }
                // The end label follows progress whether the change came from the user or from
                // code.
                activity.binding.tvEndTime.setText(
                    AudioUtils.formatDuration(
                        progress
                    )
                )
            }

// SeekBarChangeHandler, first-commit lines 84-97
            4 -> {
                val host = host as VideoRemoveNoiseActivity
                if (fromUser) {
                    host.setPosition(host.viewModel.position + progress)
                    // On API 26 and later the seek goes through a different helper; older versions
                    // use MediaPlayer.seekTo directly.
                    if (Build.VERSION.SDK_INT >= 26) {
                        host.mediaPlayer?.let { com.google.android.gms.internal.ads.a_2.D(it, progress) }
                    } else {
                        host.mediaPlayer?.seekTo(progress)
                    }
                }
                host.binding.tvEndTime.text = AudioUtils.formatDuration(progress)
            }

// SeekBarChangeHandler, first-commit lines 155-158
            7 -> {
                val activity = host as VideoEffectActivity2
                activity.isSeeking = true
            }

// SeekBarChangeHandler, first-commit lines 192-202
            }
            7 -> {
                val activity = host as VideoEffectActivity2
                val newPositionMs = (activity.progress + TimeConstants.startOffset).toInt()
                val viewModel = activity.viewModel
                val position = newPositionMs.toLong()
                viewModel.player.seekTo(position)
                viewModel.setCurrentPosition(position)
                // isSeeking is cleared only after the player and view model both hold the new
                // position.
                activity.isSeeking = false

