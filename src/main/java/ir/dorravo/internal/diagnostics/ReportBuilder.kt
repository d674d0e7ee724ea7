/*
 * Converts a Throwable and its chain of causes into a list of exception models with stack frames.
 * The list is ordered from the outermost throwable inward. It also defines the build stages, which
 * print in lowercase.
 */
package ir.dorravo.internal.diagnostics

import android.content.Context
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.network.SentryCourier
import ir.dorravo.internal.sentry.model.ExceptionModel
import ir.dorravo.internal.sentry.model.FrameModel
import ir.dorravo.internal.sentry.model.StackTraceModel
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import java.util.Locale

internal class ReportBuilder(
    val context: Context,
    val networkCourier: SentryCourier,
    val applicationInfoHelper: ApplicationInfoHelper,
    val deviceInfoHelper: DeviceInfoHelper,
    val advertisingInfoProvider: AdvertisingInfoProvider,
    val reportDataProvider: DeviceStateProvider,
    val config: ServerConfig
) {

    // There are 4 different build stages
    enum class BuildStage {
        DEVELOPMENT,
        ALPHA,
        BETA,
        STABLE;

        override fun toString(): String {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so BETA always
            // becomes "beta".
            return name.lowercase(Locale.ROOT)
        }
    }

    internal fun toExceptionModels(e: Throwable): List<ExceptionModel> {
        // First let's collect all exceptions and their causes to report
        val exceptions = mutableListOf(e)
        var cause = e.cause
        // The list is capped at five throwables in total: the original plus up to four causes. For
        // example, a chain seven deep yields only the first five. The cap also ends the loop if a
        // cause chain refers back to itself.
        while (cause != null && exceptions.size < 5) {
            exceptions.add(cause)
            cause = cause.cause
        }

        return exceptions.map {
            val stackTrace = StackTraceModel(
                it.stackTrace.map { stack ->
                    FrameModel(
                        stack.className,
                        stack.className,
                        stack.isNativeMethod,
                        stack.methodName,
                        stack.lineNumber
                    )
                }
            )

            // canonicalName is null for anonymous and local classes, so the type passed here can
            // be null.
            ExceptionModel(it.javaClass.canonicalName, it.message, stacktrace = stackTrace)
        }
    }

}
