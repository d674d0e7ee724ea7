/*
 * A callback that receives the session number; a lambda can implement it.
 */
package ir.dorravo.session

fun interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}
