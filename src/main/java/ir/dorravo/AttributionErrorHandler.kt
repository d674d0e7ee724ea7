package ir.dorravo

import ir.dorravo.internal.Mlog
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.utils.common.secondsExponentialBackoff

/**
 * Handles an error during the attribution retrieval by scheduling a retry
 * with an exponential backoff.
 */
internal class AttributionErrorHandler(private val manager: AttributionManager) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Mlog.error("Attribution",
            "Failed to retrieve attribution info. Scheduling a retry",
            e,
            "Retry count" to manager.retryCount)
        // The pre-increment means the log shows the count before this retry, while the delay uses
        // the new count with a 10-second base.
        cpuExecutor(secondsExponentialBackoff(10, ++manager.retryCount),
            RequestAttributionTask(manager))
    }
}
