/*
 * Scheduled thread pool carrying a name that it uses when reporting failed tasks to CrashReporter.
 * Delayed tasks wait on the pool and then go back through execute. After each task, afterExecute
 * finds any failure, including ones a Future holds. Closing shuts the pool down and blocks until
 * it terminates.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal open class NamedScheduledExecutor(
    val poolName: String,
    poolSize: Int = 1,
) : ScheduledThreadPoolExecutor(poolSize), AutoCloseable {

    /**
     * The delay is waited out on the pool, then the task goes through [execute], so an executor
     * that runs its tasks elsewhere (the main thread's) runs this one there too.
     */
    open fun scheduleDelayed(delay: Time, f: () -> Unit) {
        super.schedule(Runnable { execute(FunctionRunnable(f)) }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }

    override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)

        var t = throwable
        // Tasks wrapped in a Future keep their exception inside it rather than passing it here, so
        // a finished Future is read with get() to recover the cause, and a cancelled one is
        // reported as its CancellationException.
        if (t == null && runnable is Future<*>) {
            try {
                if (runnable.isDone) {
                    runnable.get()
                }
            } catch (ce: CancellationException) {
                t = ce
            } catch (ee: ExecutionException) {
                t = ee.cause
            } catch (ie: InterruptedException) {
                // Restores the interrupt flag; no crash is reported for an interrupted get.
                Thread.currentThread().interrupt()
            }
        }
        if (t != null) {
            CrashReporter.reportCrash(poolName, t)
        }
    }

    final override fun close() {
        // close waits in one-day slices until termination. The first interrupt escalates to
        // shutdownNow and later ones are ignored, and the interrupt flag is set again once the
        // pool has stopped.
        if (this !== ForkJoinPool.commonPool()) {
            var terminated = isTerminated
            if (!terminated) {
                shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
}
