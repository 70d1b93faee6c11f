package app.voicemessage.ui

import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.VoiceMessageFloatWindowService

/**
 * The overlay service as the track list's play action (CallbackDispatcher kind 7) reaches it.
 */
class ServiceCallbacks(val service: VoiceMessageFloatWindowService)
