/*
 * Pairs the logging permission flag with an optional cookie bucket id.
 */
package com.google.android.gms.dtdi.analytics

data class LoggingConfiguration(val isLoggingAllowed: Boolean, val cookieBucketId: Int?)
