/*
 * Every call only builds an action from its arguments and passes it to cpuExecutor. It returns at
 * once, and any effect, listener registration included, comes later on the computation thread.
 */
package ir.dorravo

import ir.dorravo.internal.cpuExecutor
import ir.dorravo.messaging.RevenueCurrency
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener

/**
 * The library's public calls. Each one queues its action on the library's thread, where it runs once the library
 * has started (through its initializer provider); an action finding no started library logs and does nothing.
 */
object Metrix {

    /**
     * JvmOverloads also gives Java a slug-only form, which sends an empty attribute map.
     */
    @JvmStatic
    @JvmOverloads
    fun newEvent(slug: String, attributes: Map<String, Any> = emptyMap()) =
        cpuExecutor(SendEventAction(slug, attributes))

    /**
     * Java gets forms with and without orderId; the default is null.
     */
    @JvmStatic
    @JvmOverloads
    fun newRevenue(slug: String, revenue: Double, currency: RevenueCurrency, orderId: String? = null) =
        cpuExecutor(TrackRevenueAction(slug, revenue, currency, orderId))

    @JvmStatic
    fun addUserAttributes(attributes: Map<String, Any>) = cpuExecutor(AddUserAttributesAction(attributes))

    @JvmStatic
    fun setPushToken(pushToken: String) = cpuExecutor(SetPushTokenAction(pushToken))

    /**
     * This overload queues a secret string; the one below queues a signature version and four keys
     * instead.
     */
    @JvmStatic
    fun setAppSecret(appSecret: String) = cpuExecutor(SetAppSecretAction(appSecret))

    /**
     * The five values go to SetSdkSignatureAction, matching the fields SDKSignature holds.
     */
    @JvmStatic
    fun setAppSecret(version: Int, firstKey: Long, secondKey: Long, thirdKey: Long, fourthKey: Long) =
        cpuExecutor(SetSdkSignatureAction(version, firstKey, secondKey, thirdKey, fourthKey))

    /**
     * The listener is in place only once its queued action runs, not when this call returns.
     */
    @JvmStatic
    fun setOnAttributionChangedListener(listener: OnAttributionChangeListener) =
        cpuExecutor(SetAttributionListenerAction(listener))

    @JvmStatic
    fun setOnDeeplinkResponseListener(listener: OnDeeplinkResponseListener) =
        cpuExecutor(SetDeeplinkListenerAction(listener))

    @JvmStatic
    fun setUserIdListener(listener: UserIdListener) = cpuExecutor(SetUserIdListener(listener))

    @JvmStatic
    fun setSessionIdListener(listener: SessionIdListener) = cpuExecutor(SetSessionIdListener(listener))

    @JvmStatic
    fun setSessionNumberListener(listener: SessionNumberListener) = cpuExecutor(SetSessionNumberListener(listener))

    @JvmStatic
    fun setDefaultTracker(trackerToken: String) = cpuExecutor(SetDefaultTrackerAction(trackerToken))

    @JvmStatic
    fun setStore(storeName: String) = cpuExecutor(SetStoreName(storeName))
}
