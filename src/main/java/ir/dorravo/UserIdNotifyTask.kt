/*
 * Reads holder.userId when invoked, not when built, so the listener gets the id current at run
 * time.
 */
package ir.dorravo

internal class UserIdNotifyTask(private val listener: UserIdListener, private val holder: UserInfoHolder) : () -> Unit {
    override fun invoke() {
        listener.onUserIdReceived(holder.userId)
    }
}
