package ir.dorravo.referrer

import android.content.Context
import android.os.Build
import ir.dorravo.internal.Mlog
import ir.dorravo.referrer.internal.ReferrerLifecycle

/**
 * Captures the install referrer once and then lets the work waiting for it go on. No install
 * referrer service is bound, so the referrer is recorded as unavailable, with the store the app
 * was installed from.
 */
internal class ReferrerCapturer(
    private val context: Context,
    private val referrerSource: ReferrerSource,
    private val referrerLifecycle: ReferrerLifecycle
) {
    /**
     * Called once at start-up; parcels wait for it before they are posted.
     */
    fun capture() {
        if (referrerSource.referrers.isEmpty()) {
            referrerSource.referrers.add(ReferrerData(availability = false, store = installerPackage()))
            referrerSource.referrers.save()
        }
        referrerLifecycle.referrerDataReady()
    }

    private fun installerPackage(): String? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    } catch (e: Exception) {
        Mlog.warn("Referrer", "Unable to read the installing store", "message" to e.message)
        null
    }
}
