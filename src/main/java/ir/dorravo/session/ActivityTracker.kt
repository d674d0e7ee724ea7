/*
 * Subscribes once, at construction, to activity-resume events from the lifecycle. A resume whose
 * name equals the last recorded one is dropped. Every other resume is appended to the activities
 * list and triggers a server-config status check.
 */
package ir.dorravo.session

import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.utils.common.rx.Relay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.lifecycle.Lifecycle

/**
 * 1 - Register to activity lifecycle and collects activity resume reports.
 * 2 - Removes duplications.
 */
class ActivityTracker(
    private val lifecycle: Lifecycle,
    private val serverConfig: ServerConfig
) {

    var activities: MutableList<String> = mutableListOf()

    val resumedActivities: Relay<String>
        get() = lifecycle.onActivityResumed()

    val pausedActivities: Relay<String>
        get() = lifecycle.onActivityPaused()

    init {

        // The isEmpty test must come first because isSameAsLast calls last(), which throws on an
        // empty list. For example, resumes A, A, B record [A, B].
        resumedActivities.filter {
            //We want to filter out on-resume calls for the last activity
            activities.isEmpty() || !isSameAsLast(it)
        }.justDo {
            activities.add(it)
            serverConfig.checkConfigStatus()
        }

    }

    /**
     * Callers must ensure activities is non-empty.
     */
    fun isSameAsLast(activity: String) = activities.last() == activity
}
