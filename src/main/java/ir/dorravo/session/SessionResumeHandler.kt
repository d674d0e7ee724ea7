package ir.dorravo.session

import ir.dorravo.internal.Mlog

class SessionResumeHandler(private val sessionFlow: SessionFlow):(String) -> Unit {
    override fun invoke(activity: String) {
        updateSessionFlow(activity)
    }

    private fun updateSessionFlow(activity: String) {
        sessionFlow.activityResumed(activity)
        Mlog.info(
            "Session",
            "SessionFlow was updated due to activity resume",
            "Session Id" to sessionFlow.sessionState.sessionId,
            "Session Number" to sessionFlow.sessionState.sessionNumber,
            "Last Activity" to sessionFlow.activities.last()
        )
        SessionFlow.save(sessionFlow)
    }
}
