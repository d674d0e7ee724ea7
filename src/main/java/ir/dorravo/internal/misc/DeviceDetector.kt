/*
 * Guesses whether the app runs on an emulator by matching Build fields against emulator
 * fingerprints, models, products, hardware, board and vendor strings. Any one matching term
 * returns true.
 */
package ir.dorravo.internal.misc

import android.os.Build
import java.util.Locale

internal object DeviceDetector {
    /**
     * Because && binds tighter than ||, the first six checks form one group that must all hold.
     * QC_Reference_Phone counts only when the manufacturer is not Xiaomi, and a generic brand also
     * needs a generic device. Each other term returns true on its own, and lowercasing with
     * Locale.ROOT keeps the nox checks independent of the device locale.
     */
    fun isEmulator() =
        Build.FINGERPRINT.startsWith("google/sdk_gphone_") &&
                Build.FINGERPRINT.endsWith(":user/release-keys") &&
                Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") &&
                Build.BRAND == "google" && Build.MODEL.startsWith("sdk_gphone_") ||
                Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.BOARD == "QC_Reference_Phone" &&
                !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HOST == "Build2" || Build.BRAND.startsWith("generic") &&
                Build.DEVICE.startsWith("generic") ||
                "google_sdk" == Build.PRODUCT ||
                Build.FINGERPRINT.startsWith("generic") ||
                Build.MODEL.lowercase(Locale.ROOT).contains("droid4x") ||
                "goldfish" == Build.HARDWARE ||
                "vbox86" == Build.HARDWARE ||
                "sdk" == Build.PRODUCT || "google_sdk" == Build.PRODUCT ||
                "sdk_x86" == Build.PRODUCT || "vbox86p" == Build.PRODUCT ||
                Build.BOARD.lowercase(Locale.ROOT).contains("nox") ||
                Build.BOOTLOADER.lowercase(Locale.ROOT).contains("nox") ||
                Build.HARDWARE.lowercase(Locale.ROOT).contains("nox") ||
                Build.PRODUCT.lowercase(Locale.ROOT).contains("nox")
}
