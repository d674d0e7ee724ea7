/*
 * Receives a user id; registered through setUserIdListener.
 */
package ir.dorravo

interface UserIdListener {
    fun onUserIdReceived(userId: String)
}
