/*
 * A callback that receives the session id; being a fun interface, it can be written as a lambda.
 */
package ir.dorravo.session

fun interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}
