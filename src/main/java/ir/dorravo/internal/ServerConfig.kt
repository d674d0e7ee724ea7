/*
 * Decides when to refresh the SDK's server settings and merges each reply into the stored
 * SDKConfig. checkConfigStatus skips the request while the stored copy is under 30 minutes old.
 * Otherwise it sends api.getConfig through callBy. Success, failure and a fresh stored copy all
 * end with lifecycle.configUpdated. The config and its fetch time live in storage, so their values
 * carry across launches, and only a successful reply moves the fetch time.
 */
package ir.dorravo.internal

import ir.dorravo.config.ConfigValueHolder
import ir.dorravo.internal.network.SentryCourier
import ir.dorravo.internal.network.ServerConfigResponseModel
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.callBy
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.internal.utils.common.nowMillis
import java.util.concurrent.TimeUnit

/**
 * The settings the SDK gets from sdk-config, kept in storage between launches. Times in the
 * response are milliseconds.
 */
class ServerConfig(
    private val lifecycle: MetrixGlobalLifecycle,
    private val api: SentryCourier,
    storage: MetrixStorage
) {
    var config: SDKConfig by storage.storedObject("sdk_config", SDKConfig(), SDKConfig::class.java)
        private set
    private var lastUpdate by storage.storedObject("sdk_config_time", millis(0), Time::class.java)

    @Volatile
    private var updating = false

    /**
     * Asks for the config when the stored one is older than [UPDATE_INTERVAL]; otherwise the
     * stored one is taken as up to date.
     */
    fun checkConfigStatus() {
        // The default fetch time of 0 makes the first launch always ask. A fetch at 10:00 checked
        // at 10:20 gives 20 minutes, under the interval, so the stored copy is used. A clock set
        // back gives a negative difference, which also counts as fresh.
        if (nowMillis() - lastUpdate.toMillis() < UPDATE_INTERVAL.toMillis()) {
            lifecycle.configUpdated()
            return
        }
        // While a request is out, further calls return here without calling configUpdated; the
        // pending reply's handler calls it.
        if (updating) return
        updating = true
        callBy(
            api.getConfig(ConfigValueHolder.appId as String?),
            {
                // A failure leaves lastUpdate untouched, so the next call asks again.
                updating = false
                Mlog.warn("Config", "Getting the SDK config failed, the stored one is used", it)
                lifecycle.configUpdated()
            },
            {
                config = config.update(it)
                lastUpdate = millis(nowMillis())
                updating = false
                Mlog.debug("Config", "SDK config updated", "Config" to config)
                lifecycle.configUpdated()
            }
        )
    }

    data class SDKConfig(
        val sdkEnabled: Boolean = true,
        val eventsPostThrottleTime: Time = Time(30, TimeUnit.SECONDS),
        val eventsPostTriggerCount: Int = 100,
        val maxEventAttributesCount: Int = 50,
        val maxEventAttributesLength: Int = 512,
        val maxPendingEventsPerType: Int = 1000,
        val sessionEndThreshold: Time = Time(30, TimeUnit.SECONDS),
        val sentryDSN: String = ""
    ) {
        /**
         * Merges onto this config, not onto the defaults: each field the reply leaves null keeps
         * its current value, so a reply with only sdkEnabled=false changes nothing else. Times
         * arrive as milliseconds, so 60000 becomes Time(60000, MILLISECONDS).
         */
        fun update(response: ServerConfigResponseModel) = SDKConfig(
            response.sdkEnabled ?: sdkEnabled,
            response.eventsPostThrottleTime?.let { millis(it) } ?: eventsPostThrottleTime,
            response.eventsPostTriggerCount ?: eventsPostTriggerCount,
            response.maxEventAttributesCount ?: maxEventAttributesCount,
            response.maxEventAttributesLength ?: maxEventAttributesLength,
            response.maxPendingEventsPerType ?: maxPendingEventsPerType,
            response.sessionEndThreshold?.let { millis(it) } ?: sessionEndThreshold,
            response.sentryDSN ?: sentryDSN
        )
    }

    companion object {
        private val UPDATE_INTERVAL = Time(30, TimeUnit.MINUTES)
    }
}
