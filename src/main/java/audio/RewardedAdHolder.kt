/*
 * Five callbacks the menu calls. The host owns the audio and carries out each action, including
 * the permission request.
 */
package audio

/**
 * Host of the audio menu (MenuBsRenderer): the actions offered on the audio it shows.
 */
interface RewardedAdHolder {
    fun deleteAudio()

    fun renameAudio()

    fun shareAudio()

    // Called once the shown audio was deleted.
    fun refresh()

    // Asked when setting the audio as a ringtone needs the system write-settings permission.
    fun requestWriteSettings()
}
