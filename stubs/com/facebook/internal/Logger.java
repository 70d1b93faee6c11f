// Stand-in for the Facebook SDK's logger: formats the message and writes it to the Android log under the given tag.
package com.facebook.internal;

import android.util.Log;
import com.facebook.LoggingBehavior;

public final class Logger {
    public static void log(LoggingBehavior behavior, String tag, String format, Object... args) {
        // Always logs here, where the SDK first checks that the behavior is enabled.
        Log.d(tag, behavior + ": " + String.format(format, args));
    }
}
