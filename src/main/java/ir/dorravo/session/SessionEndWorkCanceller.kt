/*
 * Cancels the unique session-end detector work whenever invoked; the Boolean argument is ignored.
 */
package ir.dorravo.session

import androidx.work.WorkManager

class SessionEndWorkCanceller(private val flow: SessionFlow) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        WorkManager
            .getInstance(flow.context)
            .cancelUniqueWork("metrix_session_end_detector")
    }
}
