// Stand-in for the Facebook SDK's entry point: the app never initializes the SDK, so, as in the real SDK, asking for its context before sdkInitialize fails.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * Never assigned here, so getApplicationContext always throws.
     */
    private static Context applicationContext;

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }
}
