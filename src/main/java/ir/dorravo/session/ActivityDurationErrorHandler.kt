/*
 * Error callback for the activity-duration update. It logs the failure with the current session id
 * and number, plus any detail pairs a SessionException carries, then still records the pause.
 */
package ir.dorravo.session

import ir.dorravo.internal.Mlog

class ActivityDurationErrorHandler(
    val sessionFlow: SessionFlow
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Other error types give null here, so the spread below adds no extra fields.
        val exception = error as? SessionException
        Mlog.error(
            "Session",
            "Error trying to update activity duration in sessionFlow",
            error,
            "Session Id" to sessionFlow.sessionIdProvider.sessionId,
            "Session Number" to sessionFlow.sessionIdProvider.sessionNumber,
            *(exception?.details ?: arrayOf())
        )
        SessionFlow.recordPause(sessionFlow)
    }
}
