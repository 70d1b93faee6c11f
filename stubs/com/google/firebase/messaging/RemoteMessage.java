// Stand-in for Firebase Messaging's RemoteMessage: a message's data (no message server here, so none arrive).
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
