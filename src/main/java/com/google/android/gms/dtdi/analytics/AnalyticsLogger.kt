/*
 * Turns each caller event into a log record and hands it to a transport, but only when the logging
 * configuration allows it. log either launches logInternal in the optional coroutine scope or
 * calls it directly. logInternal waits on the configuration task, converts the event through
 * logCreator into a builder, and fills in client info, user type and correlation identifiers. It
 * then applies three lazily created handlers, builds the record and passes its zzq() output to the
 * transport. The companion factories fix the user type and coroutine scope at construction and
 * wrap logCreator before storing it.
 */
package com.google.android.gms.dtdi.analytics

import android.content.Context
import android.util.Log
import com.google.android.gms.internal.dtdi.zzax
import com.google.android.gms.internal.dtdi.zzay
import com.google.android.gms.internal.dtdi.zzc
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class AnalyticsLogger<LogProtoT : Any> private constructor(
    private val context: Context,
    private val logCreator: (LogProtoT) -> Any?,
    private val loggingConfigurationStrategy: LoggingConfigurationStrategy,
    private val transport: LoggerTransport,
    private val userType: Int,
    private val coroutineScope: CoroutineScope?
) {
    /**
     * value is the integer stored as userType by the factories and written into every record, for
     * example USER_TYPE_PROD writes 2.
     */
    enum class AnalyticsUserType(val value: Int) {
        USER_TYPE_UNKNOWN(1),
        USER_TYPE_PROD(2),
        USER_TYPE_MOBLY(3),
        USER_TYPE_TESTER(4),
        USER_TYPE_OPT_IN_TESTER(5);
    }

    /**
     * The initializers run on first access inside the completion listener, so no handler is
     * created until an event gets past the configuration check.
     */
    private val sessionInfoHandler = lazy(zzi(this))
    private val clientInfoHandler = lazy(zzl(this))
    private val cookieBucketHandler = lazy(zzj.zza)

    /**
     * Logs the given event using this instance.
     *
     * @param event proto or data class representing the event you are trying to log.
     * @param correlationData identifiers describing the relationship of the [event] with
     *                        other events.
     * @param clientInfo information about the application issuing the log.
     */
    fun log(
        event: LogProtoT,
        correlationData: CorrelationData,
        clientInfo: ClientInfo?
    ) {
        val scope = coroutineScope
        if (scope != null) {
            // With a scope, log returns at once and ordering or completion of the logging work
            // follows that scope's coroutine rules.
            scope.launch {
                logInternal(event, correlationData, clientInfo)
            }
            return
        }
        // Without a scope the call runs on the caller's thread, but the record is still built
        // later in the task listener, which the Tasks API by default invokes on the main thread.
        logInternal(event, correlationData, clientInfo)
    }

    fun logInternal(
        event: LogProtoT,
        correlationData: CorrelationData,
        clientInfo: ClientInfo?
    ) {
        // A failed task also reaches this listener; checking isSuccessful first avoids reading
        // task.result, which throws for a failed task. Either failure or disallowed logging drops
        // the event, and a failure additionally triggers the warning below.
        loggingConfigurationStrategy.getLoggingConfiguration().addOnCompleteListener { task: Task<LoggingConfiguration> ->
            if (!task.isSuccessful || !task.result.isLoggingAllowed) {
                // Logging not allowed, do nothing
                return@addOnCompleteListener
            }
            val loggingConfiguration: LoggingConfiguration = task.result

            // logCreator must return a zzay whose zzw() is a zzax; any other type throws a
            // ClassCastException inside the listener and nothing is sent.
            val builder = (logCreator.invoke(event) as zzay).zzw() as zzax

            clientInfo?.let { info ->
                builder.zzb(info.originatingPackageName)
                builder.zzc(info.clientPackageVersion)

                val channel = zzc.zza(info.clientPackageBuildType)
                // A zero channel leaves the builder's own value untouched instead of writing zero.
                if (channel != 0) {
                    builder.zzj(channel)
                }
            }

            builder.zzk(userType)

            // Reading identifiers may regenerate them first when they are older than the 24 hour
            // lifetime kept by CorrelationData; the parent id is written only when one exists.
            correlationData.identifiers.let { id ->
                id.parentCorrelationId?.let { parsedParent ->
                    builder.zzh(parsedParent.toByteString())
                }

                builder.zze(id.correlationId.toByteString())
                builder.zzf(id.ephemeralDeviceId.toByteString())
                builder.zzg(id.regenerated)
            }

            // The session handler may be null, which skips that step; the client info handler is
            // called even when clientInfo is null.
            sessionInfoHandler.value?.zza(builder, Unit)
            clientInfoHandler.value.zza(builder, clientInfo)
            cookieBucketHandler.value.zza(builder, loggingConfiguration.cookieBucketId)

            val proto = builder.zzo() as zzay
            transport.send(proto.zzq())
        }.addOnFailureListener { e: Exception ->
            Log.w("AnalyticsLogger", "Logging pipeline is broken.", e)
        }
    }

    /**
     * The two create overloads differ only in the scope they store and in wrapping logCreator with
     * zze versus zzf.
     */
    companion object {

        /**
         * Captures the digits and the text after them inside a parenthesized build id, optionally
         * prefixed by "eng-"; for "(eng-1234-abc-def)" group 1 is "1234" and group 2 is "abc",
         * since the lazy match stops at the first '-', ')' or literal '$'.
         */
        private val BUILD_ID_PATTERN: Pattern = Pattern.compile("\\((?:eng-)?(\\d+)-(.+?)[-)$]")

        const val DTDI_LOG_SOURCE = "DTDI"

        /**
         * Factory for a logger without coroutine support.
         */
        fun <T : Any> create(
            context: Context,
            logCreator: (T) -> Any?,
            loggingConfigurationStrategy: LoggingConfigurationStrategy,
            loggerTransport: LoggerTransport,
            userType: AnalyticsUserType
        ): AnalyticsLogger<T> = AnalyticsLogger<T>(
            context = context,
            logCreator = zze(logCreator),
            loggingConfigurationStrategy = loggingConfigurationStrategy,
            transport = loggerTransport,
            userType = userType.value,
            coroutineScope = null
        )

        /**
         * Factory for a logger that logs within the given coroutine scope, if any.
         */
        fun <T : Any> create(
            context: Context,
            logCreator: (T) -> Any?,
            loggingConfigurationStrategy: LoggingConfigurationStrategy,
            loggerTransport: LoggerTransport,
            userType: AnalyticsUserType,
            coroutineScope: CoroutineScope?
        ): AnalyticsLogger<T> = AnalyticsLogger<T>(
            context = context,
            logCreator = zzf(logCreator),
            loggingConfigurationStrategy = loggingConfigurationStrategy,
            transport = loggerTransport,
            userType = userType.value,
            coroutineScope = coroutineScope
        )
    }
}
