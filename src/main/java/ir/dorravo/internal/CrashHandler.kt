/*
 * Uncaught-exception handler that, inside cpuExecutor, reports throwables CrashReporter marks as
 * the SDK's and passes every other one to previousHandler, when present.
 */
package ir.dorravo.internal

internal class CrashHandler(private val previousHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        cpuExecutor {
            if (CrashReporter.isMetrixException(throwable)) {
                CrashReporter.reportCrash(thread.name, throwable)
            } else {
                previousHandler?.uncaughtException(thread, throwable)
            }
        }
    }
}
