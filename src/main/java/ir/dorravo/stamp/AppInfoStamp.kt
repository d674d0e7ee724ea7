/*
 * Reports the application version, package name, install and update times, installer, and fixed
 * engine and SDK labels as the "app" stamp; ProviderStamp caches the first getData result that
 * does not throw, so these values are read once per process.
 */
package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Stamp containing application info.
 */
object AppInfoStamp : ProviderStamp() {

    override fun getStampType(): StampType = StampType.APP_INFO_STAMP
    private lateinit var metrix: MetrixComponent

    override fun getData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val infoHelper = metrix.applicationInfoHelper
        // If appInfo is null, every field taken from it becomes null; versionCode comes from the
        // helper instead.
        val appInfo = infoHelper.getApplicationDetails()

        return mapOf(
            "versionCode" to infoHelper.getApplicationVersionCode(),
            "versionName" to appInfo?.appVersion,
            "packageName" to appInfo?.packageName,
            "sdkVersion" to "1.2.1",
            "fit" to appInfo?.installationTime,
            "lut" to appInfo?.lastUpdateTime,
            "engineName" to "android",
            "installer" to appInfo?.installer
        )
    }
}
