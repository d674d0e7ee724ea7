/*
 * Turns a crash raised inside the SDK into a Sentry event and sends it. reportCrash first logs the
 * failure. Then, if the internal component and its crash reporter are available, it gathers app,
 * OS, device, network and user details into a SentryCrashModel and sends it to the configured DSN.
 * isMetrixException decides which throwables count as the SDK's own by searching stack frames for
 * the SDK package across the whole cause chain, and CrashHandler uses that answer to choose
 * between reporting a crash and passing it on.
 */
package ir.dorravo.internal

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.diagnostics.ReportBuilder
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
        // Logging comes before any lookup, so the failure is recorded even when no component
        // exists and nothing gets sent.
        Mlog.wtf(
            "Metrix", "Unhandled exception occurred in Metrix SDK",
            MetrixUnhandledException(throwable),
            "Thread" to threadName
        )

        // Reporting stops silently if no component is registered or crashReporter() returns null.
        MetrixInternals.getComponent(MetrixInternalComponent::class.java)?.let { component ->
            component.crashReporter()?.let {
                val api = it.networkCourier
                val dsn = it.config.config.sentryDSN
                val newCrash = try {
                    // eventID comes from the throwable's message, then the cause's message, then
                    // an empty string; e.g. a wrapper with a null message around an
                    // IOException("timeout") gets "timeout".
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
                                version = it.applicationInfoHelper.getApplicationVersion(),
                                versionCode = it.applicationInfoHelper.getApplicationVersionCode(),
                                packageName = it.context.applicationContext.packageName,
                                targetSdkVersion = it.applicationInfoHelper.getApplicationTargetSDKVersion(),
                                minSdkVersion = it.applicationInfoHelper.getApplicationMinSDKVersion()
                            ),
                            osModel = OSModel(
                                name = "Android",
                                version = it.deviceInfoHelper.getOSVersion(),
                                versionCode = it.deviceInfoHelper.getOSVersionCode(),
                                rooted = it.deviceInfoHelper.isRooted()
                                ),
                            userModel = UserModel(
                                advertisingId = it.advertisingInfoProvider.advertisingInfo?.advertisingId
                            ),
                            deviceModel = DeviceModel(
                                name = it.deviceInfoHelper.deviceModel,
                                simulator = it.deviceInfoHelper.deviceModel?.uppercase(Locale.ENGLISH),
                                architecture = it.deviceInfoHelper.cpuAbiFromSupportedAbis,
                                manufacturer = it.deviceInfoHelper.deviceManufacturer,
                                orientation = it.deviceInfoHelper.screenOrientation,
                                brand = it.deviceInfoHelper.deviceBrand,
                                downlinkSpeed = it.reportDataProvider.connectionInfo()?.downlinkSpeed,
                                uplinkSpeed = it.reportDataProvider.connectionInfo()?.uplinkSpeed,
                                metered = it.reportDataProvider.connectionInfo()?.isMetered,
                                online = it.reportDataProvider.isConnected(),
                                browserplugin = it.deviceInfoHelper.screenDensity,
                                resolution = with(it.deviceInfoHelper.screenSize) {
                                    "$x*$y"
                                }
                            )
                        ),
                        tags = TagsModel(
                            brand = it.deviceInfoHelper.deviceBrand,
                            package_name = it.context.applicationContext.packageName,
                            target_sdk_version = it.applicationInfoHelper.getApplicationTargetSDKVersion(),
                            min_sdk_version = it.applicationInfoHelper.getApplicationMinSDKVersion(),
                            flavor = ReportBuilder.BuildStage.STABLE.toString(),
                            level = "error",
                            os_version = it.deviceInfoHelper.getOSVersion(),
                            is_root = it.deviceInfoHelper.isRooted()
                        ),
                        exceptions = it.toExceptionModels(throwable)
                    )
                } catch (e: Exception) {
                    // Any exception thrown while gathering the fields above discards all of them,
                    // and a SentryCrashModel built from its default arguments is sent instead, so
                    // a report still goes out.
                    SentryCrashModel()
                }
                // The DSN is read from the reporter's config on each crash, and the request is run
                // through justCall on the network courier.
                api.sendCrash(dsn,newCrash).justCall()
            }
        }
    }

    /**
     * Detects if an exception is thrown by Metrix SDK
     */
    internal fun isMetrixException(e: Throwable): Boolean {
        // First pass: any frame whose class name contains the literal SDK package marks the
        // throwable as the SDK's.
        var result = e.stackTrace.any {
            it.className.contains("ir.dorravo")
        }
        if (!result) {
            // The second pass derives the package from where MetrixInternals lives. canonicalName
            // is null for local or anonymous classes, which the null check below covers by
            // skipping this pass.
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
        // When no frame matches, the search recurses into the cause until a frame matches or a
        // throwable without a cause is reached; e.g. an app RuntimeException wrapping an exception
        // thrown from ir.dorravo code returns true through its cause's frames.
        if (!result && e.cause != null) {
            result = isMetrixException(e.cause ?: Throwable())
        }
        return result
    }
}
