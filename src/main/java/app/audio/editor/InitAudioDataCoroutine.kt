package app.audio.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Loads all audio, then builds the derived lists in parallel on the IO dispatcher.
suspend fun initAudioDataCoroutine(receiver: SelectMusicViewModel) {
    val allAudio = receiver.mediaRepository.loadAllAudio()
    // A direct value assignment, so the caller must be on the main thread.
    receiver.videoFolders.value = allAudio
    // Each derived list is built in a scope of its own that nothing owns. These jobs are neither
    // cancelled with the ViewModel nor awaited, so the function returns before the lists are
    // posted.
    CoroutineScope(Dispatchers.IO).launch {
        loadPermissionsCoroutine(receiver, allAudio)
    }
    CoroutineScope(Dispatchers.IO).launch {
        loadMediaCoroutine(receiver, allAudio)
    }
    CoroutineScope(Dispatchers.IO).launch {
        loadAudioCoroutine(receiver, allAudio)
    }
}
