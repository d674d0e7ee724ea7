/*
 * Keeps the user id persistent and announces updates.
 */
package ir.dorravo

import ir.dorravo.config.LifecycleStateHolder
import ir.dorravo.config.SessionStorageComponents
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.uiExecutor
import ir.dorravo.lifecycle.AppState

class UserInfoHolder internal constructor(
    private val metrixLifecycle: LifecycleStateHolder,
    private val legacySupport: SessionStorageComponents,
    val appState: AppState,
    metrixStorage: MetrixStorage
) {
    /**
     * Stored under metrix_user_id and empty until set; the private setter leaves updateUserId as
     * the only writer.
     */
    var userId by metrixStorage.storedString(
        name = "metrix_user_id",
        defaultValue = ""
    )
        private set
    var userIdListener: UserIdListener? = null

    fun updateUserId(newId: String?) {
        // A null id is ignored, with no storage write, lifecycle completion or callback.
        newId?.let {
            Mlog.debug("Event", "Updating userId", "New id" to it)
            userId = it
            metrixLifecycle.lifecycleState.complete()
            if (appState.onForeground) userIdListener?.let { listener ->
                uiExecutor {
                    // Reads userId when the UI task runs, so a later update made before then is
                    // what the listener sees.
                    listener.onUserIdReceived(userId)
                }
            }
        }
    }
}
