/*
 * Callback for a resumed activity. It updates the session flow, logs the session id, number and
 * last activity, and then records the resume.
 */
package ir.dorravo.session

import ir.dorravo.internal.Mlog

class SessionResumeHandler(private val sessionFlow: SessionFlow):(String) -> Unit {
    override fun invoke(activity: String) {
        updateSessionFlow(activity)
    }

    private fun updateSessionFlow(activity: String) {
        // This must precede the log, because sessionActivities.last() throws if the list is empty.
        sessionFlow.onActivityResumed(activity)
        Mlog.info(
            "Session",
            "SessionFlow was updated due to activity resume",
            "Session Id" to sessionFlow.sessionIdProvider.sessionId,
            "Session Number" to sessionFlow.sessionIdProvider.sessionNumber,
            "Last Activity" to sessionFlow.sessionActivities.last()
        )
        SessionFlow.recordResume(sessionFlow)
    }
}
