/*
 * Installs a user-id listener on the platform info. If a non-empty user id is already known while
 * the app is in the foreground, it posts a UserIdNotifyTask to the UI thread.
 */
package ir.dorravo

import ir.dorravo.internal.uiExecutor

class SetUserIdListener(private val listener: UserIdListener) : () -> Unit {
    override fun invoke() {
        MetrixComponentProvider.getComponent("Setting userId listener failed")?.platformInfo?.also {
            it.userIdListener = listener
            if (it.userId.isNotEmpty() && it.appState.onForeground) {
                it.userIdListener?.apply {
                    uiExecutor(UserIdNotifyTask(this, it))
                }
            }
        }
    }
}
