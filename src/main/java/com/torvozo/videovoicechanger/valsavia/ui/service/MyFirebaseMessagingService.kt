package com.torvozo.videovoicechanger.valsavia.ui.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The data payload is read twice; each field is sent only when present, so a message missing
        // either one skips that field.
        if(remoteMessage.notification!=null){
            remoteMessage.notification?.title?.let { sendNotification(it) }
            remoteMessage.notification?.body?.let { sendNotification(it) }
        }

    }

    private fun sendNotification(messageBody: String) {

    }
}
