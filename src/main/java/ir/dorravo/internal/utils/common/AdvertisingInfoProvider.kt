/*
 * Reads the Play services advertising id and limit-tracking flag by binding to the identifier
 * service and sending two raw binder transactions, then caches the result in advertisingInfo.
 * fetchAdvertisingInfo must run off the main thread because it blocks until the connection hands
 * over a binder. A missing Play Store package, a refused bind or any exception leaves a default
 * AdvertisingInfo instead. After the first call the property is therefore non-null, and later
 * calls return at once.
 */
package ir.dorravo.internal.utils.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Parcel
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.misc.ContextHolder
import ir.dorravo.internal.misc.GmsServiceConnection

/**
 * Provides Google Play AdvertisingId and limitAdTracking
 */
internal class AdvertisingInfoProvider(private val playServiceAdId: ContextHolder) {

    /**
     * Holds Google Play AdvertisingId and limitAdTracking
     */
    var advertisingInfo: AdvertisingInfo? = null
        /**
         * Only fetchAdvertisingInfo assigns it, and it stays null until that method has run once.
         */
        private set

    /**
     * fetch advertising info once and then keep it for next calls.
     */
    fun fetchAdvertisingInfo() {
        // returns immediately if advertising info is already fetched
        if (advertisingInfo != null) return
        // must not be called on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Without this check, the blocking take() further down would stall the main thread.
            throw IllegalStateException(
                "fetchAdvertisingId Cannot be called from the main thread"
            )
        }
        // checks whether google play is installed
        try {
            playServiceAdId.context.packageManager.getPackageInfo("com.android.vending", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Mlog.warn("Utils", "google play is not installed, package 'com.android.vending' not found", e)
            // A default AdvertisingInfo marks the fetch as done, so the package check is not
            // repeated on later calls.
            advertisingInfo = AdvertisingInfo()
            return
        }
        val adInfoServiceIntent = Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms")
        val serviceConnection = GmsServiceConnection()
        try {
            if (playServiceAdId.context.bindService(adInfoServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                // Blocks until the connection puts a binder into its queue.
                val binder = serviceConnection.binderQueue.take()
                val parcel = Parcel.obtain()
                val reply = Parcel.obtain()
                // Get advertisingId
                val res1 = try {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                    binder.transact(1, parcel, reply, 0)
                    // Rethrows any exception the remote side wrote into the reply, which then
                    // falls to the outer catch and yields the default info.
                    reply.readException()
                    reply.readString()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
                val parcel2 = Parcel.obtain()
                val reply2 = Parcel.obtain()
                // Get limitTrackingEnabled
                val res2 = try {
                    parcel2.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                    parcel2.writeInt(1)
                    binder.transact(2, parcel2, reply2, 0)
                    reply2.readException()
                    // Any nonzero int counts as true: 1 gives true and 0 gives false.
                    0 != reply2.readInt()
                } finally {
                    parcel2.recycle()
                    reply2.recycle()
                }
                // toString turns a null id into the text "null" rather than a null value.
                advertisingInfo = AdvertisingInfo(res1.toString(), res2)
            } else {
                advertisingInfo = AdvertisingInfo()
            }
        } catch (e: java.lang.Exception) {
            Mlog.error("Utils", e)
            advertisingInfo = AdvertisingInfo()
        } finally {
            // Runs on every path after the bind attempt, including when bindService returned
            // false.
            playServiceAdId.context.unbindService(serviceConnection)
        }
    }
}
