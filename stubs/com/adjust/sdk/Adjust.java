// Stand-in for Adjust's entry point: with no Adjust server, tracked events and ad revenue are written to the Android log, held until initSdk and while paused.
package com.adjust.sdk;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static final List<String> pending = new ArrayList<>();
    // What reached the (absent) Adjust server, for tests to read.
    private static final List<String> sent = new ArrayList<>();
    private static AdjustConfig config;
    private static boolean paused = true;

    private Adjust() {
    }

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        if (config != null) {
            log(LogLevel.WARN, "Adjust already initialized");
            return;
        }
        config = adjustConfig;
        log(LogLevel.INFO, "Adjust initialized for " + adjustConfig.appToken + " (" + adjustConfig.environment + ")");
        flush();
    }

    public static synchronized void onResume() {
        paused = false;
        flush();
    }

    public static synchronized void onPause() {
        paused = true;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        send(event.toString());
    }

    public static synchronized void trackAdRevenue(AdjustAdRevenue adRevenue) {
        send(adRevenue.toString());
    }

    /** Tests only: what was sent so far. */
    public static synchronized List<String> getSentForTest() {
        return new ArrayList<>(sent);
    }

    private static void send(String what) {
        pending.add(what);
        flush();
    }

    /**
     * Events only reach the in-memory sent list and the Android log in this stub, unlike Adjust's
     * SDK, which sends them to Adjust's servers.
     */
    private static void flush() {
        if (config == null || paused) {
            return;
        }
        sent.addAll(pending);
        for (String what : pending) {
            log(LogLevel.INFO, "tracked " + what);
        }
        pending.clear();
    }

    private static void log(LogLevel level, String message) {
        LogLevel threshold = config != null ? config.logLevel : LogLevel.INFO;
        if (level.androidLevel >= threshold.androidLevel && level.androidLevel <= Log.ASSERT) {
            Log.println(level.androidLevel, TAG, message);
        }
    }
}
