// Stand-in for Adjust's LogLevel: how much the stand-in Adjust writes to the Android log.
package com.adjust.sdk;

import android.util.Log;

public enum LogLevel {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT),
    SUPPRESS(Integer.MAX_VALUE);

    final int androidLevel;

    LogLevel(int androidLevel) {
        this.androidLevel = androidLevel;
    }
}
