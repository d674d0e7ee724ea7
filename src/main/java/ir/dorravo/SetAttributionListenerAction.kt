/*
 * Callable that stores a new attribution listener on systemInfo and, if an attribution was already
 * retrieved while the app is in the foreground, reports it to the listener right away.
 */
package ir.dorravo

import ir.dorravo.internal.uiExecutor

internal class SetAttributionListenerAction(private val listener: OnAttributionChangeListener) : () -> Unit {

    override fun invoke() {
        MetrixComponentProvider.getComponent("Setting attribution change listener failed")?.systemInfo?.let { systemInfo ->
            // update stored attribution change listener
            systemInfo.attributionListener = listener

            if (systemInfo.attributionRetrieved && systemInfo.appState.onForeground) {
                systemInfo.attributionListener?.let {
                    // The notification is posted through uiExecutor rather than run on the
                    // invoking thread.
                    uiExecutor {
                        systemInfo.notifyAttributionChange()
                    }
                }
            }
        }
    }
}
