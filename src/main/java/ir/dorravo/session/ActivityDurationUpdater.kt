/*
 * Callback for a paused activity. It lets the session flow close out that activity, logs the last
 * activity's name and duration, and then records the pause.
 */
package ir.dorravo.session

import ir.dorravo.internal.Mlog

class ActivityDurationUpdater(val sessionFlow: SessionFlow):(String) -> Unit {
    override fun invoke(trackedActivityObj: String) {
        updateActivityDuration(trackedActivityObj)
    }

    private fun updateActivityDuration(trackedActivityObj: String) {
        // This must run before the trace, which reads sessionActivities.last(). That call throws
        // if the list is empty.
        sessionFlow.onActivityPaused(trackedActivityObj)
        Mlog.trace(
            "Session",
            "Activity duration was updated in the sessionFlow",
            "Session Id" to sessionFlow.sessionIdProvider.sessionId,
            "Session Number" to sessionFlow.sessionIdProvider.sessionNumber,
            "Activity" to sessionFlow.sessionActivities.last().name,
            "Duration" to sessionFlow.sessionActivities.last().duration
        )
        SessionFlow.recordPause(sessionFlow)
    }
}
