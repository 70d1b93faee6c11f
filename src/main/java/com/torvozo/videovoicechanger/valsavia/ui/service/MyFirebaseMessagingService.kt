package com.torvozo.videovoicechanger.valsavia.ui.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The data payload is read twice; both fields are asserted non-null, so a message missing
        // either one throws instead of being skipped.
        if(remoteMessage.notification!=null){
            sendNotification(remoteMessage.notification?.title!!)
            sendNotification(remoteMessage.notification?.body!!)
        }

    }

    private fun sendNotification(messageBody: String) {

    }
}
