/*
 * Supplies the SIM-info stamp as a map with imsi, subscriberId, activeSubscription and carrier
 * keys. Each value is read on its own, and a failure in one read becomes null without stopping the
 * others. The first two reads run only through the safe executor's invokeIfEnabled.
 */
package ir.dorravo.stamp

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

object SimStampProvider : ProviderStamp() {
    lateinit var metrixComponent: MetrixComponent
    override fun getStampType(): StampType = StampType.SIM_INFO_STAMP

    override fun getData(): Map<String, Any?> {
        metrixComponent = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val safeExecutor = metrixComponent.safeExecutor()
        val telephonyInfoSource = metrixComponent.telephonyInfoSource()
        // Reads a system property by reflection, taking the property name from a field of the
        // telephony properties class. A missing class, method or field, or a failed cast, ends in
        // null through runCatching.
        val imsi = safeExecutor.invokeIfEnabled {
            runCatching {
                val classLoader = telephonyInfoSource.context.classLoader
                val systemPropertiesClass = classLoader.loadClass("android.os.SystemProperties")
                val telephonyPropertiesClass = classLoader.loadClass("android.telephony.TelephonyProperties")
                val method = systemPropertiesClass.getMethod("get", String::class.java)
                val propertyValue = telephonyPropertiesClass.getDeclaredField("PROPERTY_IMSI").get(null) as String
                method.invoke(systemPropertiesClass, propertyValue) as String
            }.getOrNull()
        }

        val subscriberId = safeExecutor.invokeIfEnabled {
            runCatching {
                // subscriberId is requested only when the process or its caller holds the
                // read-phone-state permission. It is null otherwise, or when the telephony manager
                // is null.
                val telephonyManager = if (telephonyInfoSource.context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    telephonyInfoSource.telephonyManager?.subscriberId
                } else null
                telephonyManager
            }.getOrNull()
        }

        // The subscription count is queried but not reported
        try {
            // Any exception here, such as a failed cast of the system service, is swallowed and
            // has no effect on the result.
            val subscriptionManager =
                telephonyInfoSource.context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            subscriptionManager.activeSubscriptionInfoCountMax
        } catch (e: Exception) {
        }
        var carrier: String? = null
        // The carrier stays null if the telephony manager is null or the read throws.
        runCatching {
            carrier = telephonyInfoSource.telephonyManager?.networkOperatorName
        }

        // activeSubscription is always null in this map.
        return mapOf(
            "imsi" to imsi,
            "subscriberId" to subscriberId,
            "activeSubscription" to null,
            "carrier" to carrier
        )
    }
}
