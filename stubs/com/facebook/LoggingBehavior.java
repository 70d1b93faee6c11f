// Stand-in for the Facebook SDK's log categories: only the one the app logs under.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
