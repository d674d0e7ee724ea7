/*
 * Thin wrappers over Dispatchers: immediate computation work is wrapped as a Runnable, delayed
 * work goes to scheduleDelayed, and ioExecutor hands out the IO executor itself.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.ExecutorService

/** Runs [block] on the SDK's computation thread. */
fun cpuExecutor(block: () -> Unit) {
    Dispatchers.computationThread.execute(FunctionRunnable(block))
}

/** Runs [block] on the SDK's computation thread after [delay]. */
fun cpuExecutor(delay: Time, block: () -> Unit) {
    Dispatchers.computationThread.scheduleDelayed(delay, block)
}

/** Runs [block] on the main thread. */
fun uiExecutor(block: () -> Unit) {
    Dispatchers.sharedDispatcher.execute(FunctionRunnable(block))
}

fun ioExecutor(): ExecutorService = Dispatchers.ioThread
