// Stand-in for Firebase Analytics: with no Firebase server, each logged event is written to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static volatile FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * This ignores the context, so even null, as Firebase.analytics passes, gives the one shared
     * instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        FirebaseAnalytics result = instance;
        if (result == null) {
            synchronized (FirebaseAnalytics.class) {
                result = instance;
                if (result == null) {
                    result = new FirebaseAnalytics();
                    instance = result;
                }
            }
        }
        return result;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("event ").append(name);
        if (params != null) {
            text.append(" {");
            String separator = "";
            for (String key : params.keySet()) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
            text.append('}');
        }
        Log.i(TAG, text.toString());
    }
}
