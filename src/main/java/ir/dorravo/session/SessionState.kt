/*
 * Shared session state: a persisted session number, an in-memory session id and active flag, and
 * the id and number listeners.
 */
package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.lifecycle.AppState

class SessionState(metrixStorage: MetrixStorage, val appState: AppState) {
    /**
     * The default of -1 means a fresh install reports isFirstSession as true. A stored 0 also
     * counts as first.
     */
    var sessionNumber: Int by metrixStorage.storedInt("user_session_number", -1)

    internal var sessionIdListener: SessionIdListener? = null
    internal var sessionNumberListener: SessionNumberListener? = null

    var active: Boolean = true
    var sessionId: String = ""

    fun isFirstSession(): Boolean = sessionNumber <= 0
}
