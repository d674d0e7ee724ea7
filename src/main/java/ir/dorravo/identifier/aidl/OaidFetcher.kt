/*
 * Reads two device identifier values from a remote bound service through a shared
 * OpenDeviceConnector. fetchIdentifiers reuses a binder that the connector already queued, or
 * binds anew. It then waits for the binder, puts it back for later calls, and reads both values
 * through the proxy. Any failure to bind or receive a binder yields OaidInfo with both values
 * null.
 */
package ir.dorravo.identifier.aidl

import android.content.Context
import android.content.Intent
import android.os.IBinder
import ir.dorravo.deviceinfo.OaidInfo
import ir.dorravo.internal.Mlog
import ir.dorravo.s0.s.e as OpenDeviceIdentifierService
import java.util.concurrent.TimeUnit

internal class OaidFetcher(
    private val openDeviceIdentifierConnector: OpenDeviceConnector,
    private val context: Context,
) {
    var attempts = 0

    fun fetchIdentifiers(): OaidInfo {
        // A queued binder means a connection is already live, so no new bind is started.
        val connector = if (openDeviceIdentifierConnector.binders.isNotEmpty()) openDeviceIdentifierConnector
        else bindConnector()

        val oaidService = connector?.let {
            val binder: IBinder = try {
                // This blocks the calling thread for up to three seconds while onServiceConnected
                // delivers the binder. A timeout returns null, which leads to the empty result.
                connector.binders.poll(3000L, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                Mlog.error("Utils", e)
                return OaidInfo(null, null)
            } ?: return OaidInfo(null, null)
            // poll removed the binder from the queue, so it is offered back for the next call to
            // reuse.
            connector.offerBinder(binder)
            // The proxy of the remote service: b() reads the OAID, a() the limit flag.
            OpenDeviceIdentifierService.a_2.a_3(binder)
        }

        return oaidService.let {
            OaidInfo(it?.b(), it?.a())
        }
    }

    // Binds to the open device identifier service; unbinds again when binding did not succeed
    private fun bindConnector(): OpenDeviceConnector? {
        var success = false

        fun bind(): Boolean {
            val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
            intent.setPackage("com.huawei.hwid")
            // The flag is set before bindService so that the unbind in finally takes effect even
            // if binding throws or returns false.
            openDeviceIdentifierConnector.bound = true
            return context.bindService(intent, openDeviceIdentifierConnector, Context.BIND_AUTO_CREATE)
        }

        return try {
            success = bind()
            if (success)
                openDeviceIdentifierConnector
            else
                null
        } catch (e: Exception) {
            Mlog.error("Utils", e)
            null
        } finally {
            if (!success) {
                openDeviceIdentifierConnector.unbind()
            }
        }
    }
}
