package ir.dorravo.session

import ir.dorravo.internal.Mlog

class ActivityDurationErrorHandler(
    val sessionFlow: SessionFlow
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val exception = error as? SessionException
        Mlog.error(
            "Session",
            "Error trying to update activity duration in sessionFlow",
            error,
            "Session Id" to sessionFlow.sessionState.sessionId,
            "Session Number" to sessionFlow.sessionState.sessionNumber,
            *(exception?.details ?: arrayOf())
        )
        SessionFlow.persist(sessionFlow)
    }
}
