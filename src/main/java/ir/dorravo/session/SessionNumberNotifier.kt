/*
 * Invoked as a function, it reads sessionState's sessionNumber at that moment and hands it to the
 * listener.
 */
package ir.dorravo.session

class SessionNumberNotifier(
    private val listener: SessionNumberListener,
    private val sessionState: SessionState
) : () -> Unit {
    override fun invoke() = listener.onSessionNumberChanged(sessionState.sessionNumber)
}
