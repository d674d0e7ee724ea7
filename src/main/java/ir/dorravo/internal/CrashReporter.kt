package ir.dorravo.internal

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.crashreport.SentryReporter
import ir.dorravo.internal.sentry.model.AppModel
import ir.dorravo.internal.sentry.model.ContextModel
import ir.dorravo.internal.sentry.model.DeviceModel
import ir.dorravo.internal.sentry.model.ModulesModel
import ir.dorravo.internal.sentry.model.OSModel
import ir.dorravo.internal.sentry.model.SdkModel
import ir.dorravo.internal.sentry.model.SentryCrashModel
import ir.dorravo.internal.sentry.model.TagsModel
import ir.dorravo.internal.sentry.model.UserModel
import ir.dorravo.internal.utils.common.justCall
import java.util.Locale

internal object CrashReporter {
    /**
     * Logs an exception occurred in SDK and reports it
     * to the configured Sentry DSN
     * @param throwable the exception which occurred
     * @param threadName the name of the thread that caused this exception
     */
    fun reportCrash(threadName: String, throwable: Throwable) {
        Mlog.wtf(
            "Metrix", "Unhandled exception occurred in Metrix SDK",
            MetrixUnhandledException(throwable),
            "Thread" to threadName
        )

        // Reporting is skipped silently when the internal component or its crash reporter is not
        // available.
        MetrixInternals.getComponent(MetrixInternalComponent::class.java)?.let { component ->
            component.crashReporter()?.let {
                val api = it.api
                val dsn = it.serverConfigProvider.config.sentryDSN
                // Any failure while collecting device or app data falls back to an empty model, so
                // a crash report is still sent.
                val newCrash = try {
                    SentryCrashModel(
                        eventID = throwable.message ?: throwable.cause?.message ?: "",
                        module = ModulesModel("1.2.1"),
                        release = "1.2.1",
                        contexts = ContextModel(
                            sdkModel = SdkModel(
                                name = "1.2.1",
                                integrations = 100200199
                            ),
                            appModel = AppModel(
                                name = it.context.applicationContext.applicationInfo.name,
                                version = it.appInfo.getApplicationVersion(),
                                versionCode = it.appInfo.getApplicationVersionCode(),
                                packageName = it.context.applicationContext.packageName,
                                targetSdkVersion = it.appInfo.getApplicationTargetSDKVersion(),
                                minSdkVersion = it.appInfo.getApplicationMinSDKVersion()
                            ),
                            osModel = OSModel(
                                name = "Android",
                                version = it.deviceInfo.getOSVersion(),
                                versionCode = it.deviceInfo.getOSVersionCode(),
                                rooted = it.deviceInfo.isRooted()
                                ),
                            userModel = UserModel(
                                advertisingId = it.advertisingInfoProvider.advertisingInfo?.advertisingId
                            ),
                            deviceModel = DeviceModel(
                                name = it.deviceInfo.deviceModel,
                                simulator = it.deviceInfo.deviceModel?.uppercase(Locale.ENGLISH),
                                architecture = it.deviceInfo.cpuAbiFromSupportedAbis,
                                manufacturer = it.deviceInfo.deviceManufacturer,
                                orientation = it.deviceInfo.screenOrientation,
                                brand = it.deviceInfo.deviceBrand,
                                downlinkSpeed = it.connectivity.connectionInfo()?.downlinkSpeed,
                                uplinkSpeed = it.connectivity.connectionInfo()?.uplinkSpeed,
                                metered = it.connectivity.connectionInfo()?.isMetered,
                                online = it.connectivity.isConnected(),
                                browserplugin = it.deviceInfo.screenDensity,
                                resolution = with(it.connectivity.screen.screenSize) {
                                    "$x*$y"
                                }
                            )
                        ),
                        tags = TagsModel(
                            brand = it.deviceInfo.deviceBrand,
                            package_name = it.context.applicationContext.packageName,
                            target_sdk_version = it.appInfo.getApplicationTargetSDKVersion(),
                            min_sdk_version = it.appInfo.getApplicationMinSDKVersion(),
                            flavor = SentryReporter.Stage.STABLE.toString(),
                            level = "error",
                            os_version = it.deviceInfo.getOSVersion(),
                            is_root = it.deviceInfo.isRooted()
                        ),
                        exceptions = it.toExceptionModels(throwable)
                    )
                } catch (e: Exception) {
                    SentryCrashModel()
                }
                // The send result is not inspected; failures do not propagate to the caller.
                api.sendCrash(dsn,newCrash).justCall()
            }
        }
    }

    /**
     * Detects if an exception is thrown by Metrix SDK
     */
    internal fun isMetrixException(e: Throwable): Boolean {
        // Any frame whose class name contains the SDK's package prefix marks the exception as
        // coming from the SDK.
        var result = e.stackTrace.any {
            it.className.contains("ir.dorravo")
        }
        if (!result) {
            val sdkCanonicalName = MetrixInternals::class.java.canonicalName
            // Strips the last two segments of the canonical name, which here yields the package
            // two levels above the class, e.g. "ir.dorravo.internal.MetrixInternals" becomes
            // "ir.dorravo".
            val sdkPackageHeader = sdkCanonicalName?.substringBeforeLast(".")?.substringBeforeLast(".")
            if (sdkPackageHeader != null) {
                result = e.stackTrace.any {
                    it.className.contains(sdkPackageHeader)
                }
            }
        }
        // Recurses down the cause chain; a cycle of causes without SDK frames would not terminate.
        if (!result && e.cause != null) {
            result = isMetrixException(e.cause ?: Throwable())
        }
        return result
    }
}
