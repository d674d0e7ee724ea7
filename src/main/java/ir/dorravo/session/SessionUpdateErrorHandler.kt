/*
 * Error callback for a session-flow update on resume. It logs the failure with the session id and
 * number, then records the resume regardless.
 */
package ir.dorravo.session

import ir.dorravo.internal.Mlog

class SessionUpdateErrorHandler(private val sessionFlow: SessionFlow):(Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Mlog.error(
            "Session",
            "Error trying to update session flow on activity resume",
            error,
            "Session Id" to sessionFlow.sessionIdProvider.sessionId,
            "Session Number" to sessionFlow.sessionIdProvider.sessionNumber
        )
        SessionFlow.recordResume(sessionFlow)
    }
}
