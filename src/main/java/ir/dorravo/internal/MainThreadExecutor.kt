/*
 * Posts each executed task to the main looper rather than a pool thread, reporting anything a task
 * throws to CrashReporter under the pool name.
 */
package ir.dorravo.internal

import android.os.Handler
import android.os.Looper

internal class MainThreadExecutor : NamedScheduledExecutor("ui thread") {

    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post(
            object : Runnable {
                override fun run() = try {
                    command.run()
                } catch (e: Throwable) {
                    CrashReporter.reportCrash(poolName, e)
                }
            }
        )
    }
}
