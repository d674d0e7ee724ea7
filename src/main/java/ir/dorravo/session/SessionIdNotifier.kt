/*
 * A no-argument function that, each time it is invoked, hands sessionState's current sessionId to
 * the listener.
 */
package ir.dorravo.session

class SessionIdNotifier(
    private val listener: SessionIdListener,
    private val sessionState: SessionState
) : () -> Unit {
    override fun invoke() = listener.onSessionIdChanged(sessionState.sessionId)
}
