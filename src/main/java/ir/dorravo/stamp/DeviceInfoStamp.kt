/*
 * Gathers OS, hardware, advertising and device identifiers plus screen metrics into the map
 * written as the "device" stamp. getData resolves MetrixComponent, reads each source in turn, and
 * assembles one flat map with a nested screen map; ProviderStamp caches the first result that does
 * not throw. The permission-guarded identifiers (IMEI, MAC address) and the Facebook attribution
 * lookup turn any failure into null. The Amazon identifiers are read only when the manufacturer is
 * exactly "Amazon".
 */
package ir.dorravo.stamp

import android.Manifest.permission.ACCESS_WIFI_STATE
import android.Manifest.permission.READ_PHONE_STATE
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ir.dorravo.deviceinfo.ScreenInfo
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.utils.common.toLowerCase
import java.util.Locale

/**
 * Stamp containing device info.
 */
object DeviceInfoStamp : ProviderStamp() {

    override fun getStampType(): StampType = StampType.DEVICE_INFO_STAMP
    private lateinit var metrix: MetrixComponent

    override fun getData(): Map<String, Any?> {
        // Throws MetrixException when no component is registered, so nothing is cached and the
        // next write retries.
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val sdkInfo = metrix.sdkInfo
        val helper = metrix.deviceInfoHelper
        val advertisingIdProvider = metrix.advertisingIdProvider
        val safeExecutor = metrix.settings

        val locale = Locale.getDefault()

        // Read only with READ_PHONE_STATE granted; a null telephony manager, a denied permission
        // or any throwable from deviceId, such as a SecurityException, all give null.
        val imei = safeExecutor.invokeIfEnabled {
            try {
                if (sdkInfo.context.checkCallingOrSelfPermission(
                        READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    sdkInfo.telephonyManager.value?.deviceId
                } else null
            } catch (e: Throwable) {
                null
            }
        }

        val androidId = safeExecutor.invokeIfEnabled {
            Settings.Secure.getString(
                advertisingIdProvider.context.contentResolver,
                Settings.Secure.ANDROID_ID
            ).toLowerCase()
        }

        var facebookAttributionId: String? = null
        try {
            val contentUri =
                Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider")
            // Asks the Facebook app's attribution provider for its "aid" column and uses only the
            // first row; the value stays null when the provider is absent, returns no cursor or no
            // rows, or throws.
            val cursor = advertisingIdProvider.context.contentResolver.query(
                contentUri,
                arrayOf("aid"),
                null,
                null,
                null
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    facebookAttributionId =
                        cursor.getString(cursor.getColumnIndex("aid")).toLowerCase()
                }
                cursor.close()
            }
        } catch (ignored: Throwable) {
        }

        val isAmazon = Build.MANUFACTURER == "Amazon"
        var advertisingId: String? = null
        var limitTracking: Int? = null
        // Amazon devices keep their advertising ID and limit flag in Settings.Secure; on other
        // devices both stay null.
        if (isAmazon) {
            advertisingId = Settings.Secure.getString(
                advertisingIdProvider.context.contentResolver,
                "advertising_id"
            ).toLowerCase()
            // Returns the default 2 when the setting is not present.
            limitTracking = Settings.Secure.getInt(
                advertisingIdProvider.context.contentResolver,
                "limit_ad_tracking",
                2
            )
        }

        val macAddress = safeExecutor.invokeIfEnabled {
            try {
                // Same guard as the IMEI read, here with ACCESS_WIFI_STATE; a denied permission or
                // a thrown error gives null.
                if (sdkInfo.context.checkCallingOrSelfPermission(
                        ACCESS_WIFI_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    sdkInfo.wifiManager.value?.connectionInfo?.macAddress.toLowerCase()
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
        }

        // Keeps only the size bits of screenLayout.
        val screenSize = sdkInfo.context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK

        // Maps size classes to 1 (small) through 4 (xlarge), so a LARGE screen gives 3; undefined
        // or unknown sizes give null.
        val actualScreenSize = when (screenSize) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
            Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
            else -> null
        }

        // Width and height in pixels come from the point's x and y.
        val screenSizePx = sdkInfo.deviceInfoHelper.getScreenSize()
        val screenDensity = sdkInfo.deviceInfoHelper.getScreenDensity()
        val orientation = sdkInfo.deviceInfoHelper.getScreenOrientation()
        val screenFormatInt =
            sdkInfo.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK
        // Long-aspect screens become "long", non-long screens "normal", and an undefined long flag
        // gives null.
        val laydut = when (screenFormatInt) {
            Configuration.SCREENLAYOUT_LONG_YES -> "long"
            Configuration.SCREENLAYOUT_LONG_NO -> "normal"
            else -> {
                null
            }
        }

        // Packed into one map that is nested under the "screen" key.
        val screenMap = ScreenInfo(
            layoutSize = actualScreenSize,
            width = screenSizePx.x,
            height = screenSizePx.y,
            density = screenDensity,
            orientation = orientation,
            screenFormat = laydut
        ).map

        // Advertising info is read at this moment; if it is not yet available, androidAdId and
        // limitAdEnabled are null.
        return mapOf(
            "os" to "android",
            "osVersionName" to helper.getOSVersion(),
            "osVersion" to helper.getOSVersionCode(),
            "deviceLang" to locale.displayLanguage.toLowerCase(),
            "imei" to imei,
            "androidId" to androidId,
            "androidAdId" to advertisingIdProvider.advertisingInfo.value?.advertisingId,
            "limitAdEnabled" to advertisingIdProvider.advertisingInfo.value?.isLimitAdTrackingEnabled,
            "oaid" to advertisingIdProvider.cache.oaid,
            "limitedOaid" to advertisingIdProvider.cache.isLimitedOaidTracking,
            "facebookAttributionId" to facebookAttributionId,
            "amazonAdvertisingId" to advertisingId,
            "amazonLimit" to limitTracking,
            "model" to helper.getDeviceModel(),
            "brand" to helper.getDeviceBrand(),
            "manufacturer" to helper.getDeviceManufacturer(),
            "board" to Build.BOARD.toLowerCase(),
            "product" to Build.PRODUCT.toLowerCase(),
            "designName" to Build.DEVICE.toLowerCase(),
            "displayName" to Build.DISPLAY.toLowerCase(),
            "bootloaderVersion" to Build.BOOTLOADER.toLowerCase(),
            "cpuAbi" to helper.getCpuAbiFromSupportedAbis(),
            "macAddress" to macAddress,
            "rooted" to helper.isRooted(),
            "screen" to screenMap
        )
    }
}
