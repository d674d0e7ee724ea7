package ir.dorravo.session

import ir.dorravo.internal.Mlog

class ActivityDurationUpdater(val sessionFlow: SessionFlow):(String) -> Unit {
    override fun invoke(trackedActivityObj: String) {
        updateActivityDuration(trackedActivityObj)
    }

    private fun updateActivityDuration(trackedActivityObj: String) {
        sessionFlow.updateDuration(trackedActivityObj)
        Mlog.trace(
            "Session",
            "Activity duration was updated in the sessionFlow",
            "Session Id" to sessionFlow.sessionState.sessionId,
            "Session Number" to sessionFlow.sessionState.sessionNumber,
            "Activity" to sessionFlow.activities.last().activity,
            "Duration" to sessionFlow.activities.last().duration
        )
        SessionFlow.persist(sessionFlow)
    }
}
