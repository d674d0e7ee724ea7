/*
 * Installs a session-number listener on the session manager. When no session is active and the app
 * is foregrounded, it posts a SessionNumberNotifier to the UI thread. It does nothing when the
 * component lookup or its session manager yields null.
 */
package ir.dorravo

import ir.dorravo.internal.uiExecutor
import ir.dorravo.session.SessionNumberListener
import ir.dorravo.session.SessionNumberNotifier

class SetSessionNumberListener(private val sessionNumberListener: SessionNumberListener) :
    () -> Unit {
    override fun invoke() {
        MetrixComponentProvider.getComponent("Unable to set session number listener")?.sessionManager?.also { manager ->
            manager.sessionNumberListener = sessionNumberListener
            // The listener stays registered even when no notification is posted here.
            if (!manager.active && manager.appState.onForeground) {
                manager.sessionNumberListener?.apply {
                    uiExecutor(SessionNumberNotifier(this, manager))
                }
            }
        }
    }
}
