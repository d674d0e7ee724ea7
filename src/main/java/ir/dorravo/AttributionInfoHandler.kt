/*
 * Handles a successful attribution response. A not-yet-attributed status schedules another request
 * after an exponential backoff, while any other status is stored on the manager as retrieved.
 * Listeners are notified on the UI thread only while the app is in the foreground.
 */
package ir.dorravo

import ir.dorravo.internal.Mlog
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.utils.common.secondsExponentialBackoff

internal class AttributionInfoHandler(private val manager: AttributionManager) : (AttributionData) -> Unit {
    override fun invoke(attributionData: AttributionData) {
        Mlog.debug("Attribution",
            "User attribution info retrieved",
            "Attribution Info" to attributionData
        )
        if (attributionData.attributionStatus == AttributionStatus.NOT_ATTRIBUTED_YET) {
            // retryCount is incremented before the delay is computed, so the first retry uses
            // count 1.
            cpuExecutor(secondsExponentialBackoff(10, ++manager.retryCount),
                RequestAttributionTask(manager))
        } else {
            manager.attributionRetrieved = true
            manager.attributionData = attributionData
        }
        // The notification runs for both branches, so after a not-yet-attributed result the
        // listener receives whatever attributionData the manager already held.
        if (manager.appState.onForeground) {
            manager.attributionListener?.apply {
                uiExecutor(AttributionChangeNotifier(this, manager))
            }
        }
    }
}
