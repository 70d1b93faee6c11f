package app.audio.export

import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity

// Prefers the path kept by the view model, falling back to the launch intent.
fun AudioEffectActivity.resolveInputPathCoroutine() {
    // This throws if neither the view model nor the intent holds a path.
    val path = viewModel.inputPath ?: intent.getStringExtra("extra_audio_path")!!
    input = path
    viewModel.inputPath = input
    onAudioPathSet(input)
}
