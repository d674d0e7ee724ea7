/*
 * Installs a session-id listener on the session manager. When no session is active and the app is
 * in the foreground, it also posts a SessionIdNotifier to the UI thread. It does nothing when the
 * component or its session manager is null.
 */
package ir.dorravo

import ir.dorravo.internal.uiExecutor
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionIdNotifier

class SetSessionIdListener(private val sessionIdListener: SessionIdListener) : () -> Unit {
    override fun invoke() {
        MetrixComponentProvider.getComponent("Unable to set session id listener")?.sessionManager?.also { manager ->
            manager.sessionIdListener = sessionIdListener
            // The listener is stored even when this check fails and no immediate notification is
            // posted.
            if (!manager.active && manager.appState.onForeground) {
                manager.sessionIdListener?.apply {
                    uiExecutor(SessionIdNotifier(this, manager))
                }
            }
        }
    }
}
