/*
 * Reads the host app's version, SDK levels, install times and installer. Each getter asks the
 * package manager again, so nothing is cached. When the app's own package is not found, the
 * version getters and getApplicationDetails return null.
 */
package ir.dorravo.internal.utils.common

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * The host app's package details.
 */
internal class ApplicationInfoHelper(private val context: Context) {

    class ApplicationDetails(
        val appVersion: String?,
        val packageName: String,
        val installationTime: Long,
        val lastUpdateTime: Long,
        val installer: String?
    )

    private fun packageInfo(): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun getApplicationVersion(): String? = packageInfo()?.versionName

    /**
     * On API 28 and later PackageInfoCompat joins versionCodeMajor and versionCode into one Long;
     * below that it is versionCode alone.
     */
    fun getApplicationVersionCode(): Long? = packageInfo()?.let { PackageInfoCompat.getLongVersionCode(it) }

    fun getApplicationTargetSDKVersion(): Int = context.applicationInfo.targetSdkVersion

    /**
     * ApplicationInfo has minSdkVersion from API 24 (N), so older devices get null.
     */
    fun getApplicationMinSDKVersion(): Int? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.applicationInfo.minSdkVersion else null

    fun getApplicationDetails(): ApplicationDetails? = packageInfo()?.let {
        ApplicationDetails(
            it.versionName,
            it.packageName,
            it.firstInstallTime,
            it.lastUpdateTime,
            @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName)
        )
    }
}
