/*
 * Gathers device facts for diagnostics: a memory snapshot, link speeds and metering of the active
 * network, whether a connection is up, and whether the device looks like an emulator. System
 * services come lazily from the application context and are cast as nullable, so a missing service
 * gives null or false rather than a crash. Each query catches exceptions and falls back to null or
 * false. The memory snapshot is taken once, on first access, and the same object is returned after
 * that, so later calls do not see newer memory figures.
 */
package ir.dorravo.internal.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.misc.DeviceDetector
import java.io.File

internal class DeviceStateProvider(
    val context: Context,
    val deviceInfoHelper: DeviceInfoHelper
) {

    /**
     * Resolved on first use and shared with the memory snapshot below; null if the service is
     * unavailable.
     */
    val activityManager by lazy {
        context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    }

    /**
     * Renames the property getter so it does not clash on the JVM with the getMemoryInfo()
     * function below.
     */
    @get:JvmName("memoryInfoSnapshot")
    private val memoryInfo: MemoryInfo? by lazy {
        try {
            val memInfo = ActivityManager.MemoryInfo()
            // If the manager is null the call is skipped, and a MemoryInfo is still built from the
            // unfilled object rather than returning null.
            activityManager?.getMemoryInfo(memInfo)
            MemoryInfo(memInfo.totalMem, memInfo.availMem, memInfo.lowMemory)
        } catch (e: Exception) {
            null
        }
    }

    private val connectivityManager by lazy {
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    class ConnectionInfo(val downlinkSpeed: Int?, val uplinkSpeed: Int?, val isMetered: Boolean?)

    /**
     * Speeds in Kbps of the active network; null before API 23, offline or on failure.
     */
    fun connectionInfo(): ConnectionInfo? = try {
        /**
         * activeNetwork needs API 23, hence the version gate.
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) null
        else connectivityManager?.let { manager ->
            manager.getNetworkCapabilities(manager.activeNetwork)?.let {
                // The metered flag comes from the manager, not from the capabilities object.
                ConnectionInfo(it.linkDownstreamBandwidthKbps, it.linkUpstreamBandwidthKbps, manager.isActiveNetworkMetered)
            }
        }
    } catch (e: Exception) {
        null
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = try {
        // A null manager or no active network makes this false.
        connectivityManager?.activeNetworkInfo?.isConnected == true
    } catch (e: Exception) {
        false
    }

    /**
     * Returns the cached snapshot, so every call sees the figures from the first access.
     */
    fun getMemoryInfo(): MemoryInfo? {
        return memoryInfo
    }

    fun isEmulator(): Boolean {
        // The DeviceDetector check runs first and wins; the path list is only scanned when it says
        // no.
        if (DeviceDetector.isEmulator()) {
            return true
        }
        // Files and sockets left behind by known emulators
        val knownRootAppsPackages = arrayOf(
            "/dev/socket/genyd", "/dev/socket/baseband_genyd", "/dev/socket/qemud",
            "/dev/qemu_pipe", "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc",
            "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc",
            "fstab.andy", "ueventd.andy.rc",
            "fstab.nox", "init.nox.rc", "ueventd.nox.rc",
            "/system/app/IME/IME.apk",
            "/system/app/AmazeFileManager/AmazeFileManager.apk",
            "/system/app/Launcher/launcher_3.6.1_en_signed.apk",
            "/system/app/Launcher/lib/x86/libmaa.so"
        )
        for (knownRootAppsPackage in knownRootAppsPackages) {
            try {
                // The first path that exists returns true; the rest are not checked.
                if (File(knownRootAppsPackage).exists()) {
                    return true
                }
            } catch (e: Exception) {
                // A path whose check throws counts as absent, and scanning moves on.
                continue
            }
        }
        return false
    }
}
