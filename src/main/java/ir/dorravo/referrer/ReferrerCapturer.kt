/*
 * Puts exactly one entry into ReferrerSource on each path and then signals ReferrerLifecycle.
 * capture returns early when an entry is already stored; otherwise it opens an
 * InstallReferrerClient. Either the client's setup callback or an exception from startConnection
 * ends in store. store turns a null result into an unavailable entry carrying the installing
 * package, persists the list, and only then releases the waiting work. Because the answer arrives
 * on a listener, capture usually returns before anything is stored, and callers must wait through
 * ReferrerLifecycle rather than read the list right after the call.
 */
package ir.dorravo.referrer

import android.content.Context
import android.os.Build
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import ir.dorravo.internal.Mlog
import ir.dorravo.referrer.internal.ReferrerLifecycle

/**
 * Captures the install referrer once, from the Play Store's install referrer service, and then lets the work
 * waiting for it go on. Where the service is missing or does not answer, the referrer is recorded as unavailable,
 * with the store the app was installed from.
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
        // A referrer stored by an earlier capture is reused: the service is not contacted again,
        // but the waiting work is still released.
        if (referrerSource.referrers.isNotEmpty()) return referrerLifecycle.referrerDataReady()
        val client = InstallReferrerClient.newBuilder(context).build()
        try {
            // The result arrives later on this listener; capture itself returns as soon as the
            // connection attempt has begun.
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Any response code other than OK, and any failure while reading the details,
                    // leads to a null result and so to an unavailable entry.
                    store(if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) readDetails(client) else null)
                    // The connection is closed only after the result has been stored, whether or
                    // not the response was OK.
                    client.endConnection()
                }

                // Disconnection takes no action; entries are stored only from the setup callback
                // or from the catch below.
                override fun onInstallReferrerServiceDisconnected() {}
            })
        } catch (e: Exception) {
            // If startConnection throws, the failure is logged and an unavailable entry is stored
            // at once, so waiting work is still released.
            Mlog.warn("Referrer", "Unable to reach the install referrer service", "message" to e.message)
            store(null)
        }
    }

    /**
     * Builds a Play Store entry from the service's answer and turns its second timestamps into
     * milliseconds, so 12 seconds becomes 12000. Any exception while reading gives null, and the
     * caller then stores an unavailable entry instead.
     */
    private fun readDetails(client: InstallReferrerClient): ReferrerData? = try {
        val details = client.installReferrer
        ReferrerData(
            availability = true,
            store = PLAY_STORE,
            installBeginTime = details.installBeginTimestampSeconds * 1000,
            referralTime = details.referrerClickTimestampSeconds * 1000,
            referrer = details.installReferrer
        )
    } catch (e: Exception) {
        // The failure is logged rather than thrown, so the listener still reaches store and
        // endConnection.
        Mlog.warn("Referrer", "Unable to read the install referrer", "message" to e.message)
        null
    }

    /**
     * Single exit for every outcome: null becomes availability false with the installing package
     * as store, and a non-null entry is kept as read.
     */
    private fun store(data: ReferrerData?) {
        referrerSource.referrers.add(data ?: ReferrerData(availability = false, store = installerPackage()))
        // The list is persisted before the waiting blocks run, so the entry is saved even if one
        // of those blocks throws.
        referrerSource.referrers.save()
        referrerLifecycle.referrerDataReady()
    }

    /**
     * Gives the store name used for unavailable entries; it returns null when the package manager
     * reports none or throws.
     */
    private fun installerPackage(): String? = try {
        // getInstallSourceInfo exists from Android R (API 30); older versions fall back to
        // getInstallerPackageName, which R deprecates.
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

    private companion object {
        /**
         * The package name recorded as store for every entry read from the install referrer
         * service.
         */
        const val PLAY_STORE = "com.android.vending"
    }
}
