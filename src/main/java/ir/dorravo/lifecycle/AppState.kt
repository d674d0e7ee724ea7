/*
 * Tracks the last resumed activity's name from the resume and pause relays, and onForeground is
 * true while a name is set. For example, A resumed, B resumed, then A paused leaves B set and the
 * app in the foreground.
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.rx.justDo

/**
 * Tells whether the app is in the foreground: from an activity's resume until the pause of that
 * same activity.
 */
class AppState(relays: LifecycleRelays) {
    // The pause of an activity other than the last resumed one leaves it in the foreground, so
    // the order in which the two relays replay to a late subscriber does not matter.
    @Volatile
    private var resumedActivity: String? = null

    val onForeground: Boolean
        get() = resumedActivity != null

    init {
        relays.firstStringRelay.justDo { resumedActivity = it }
        relays.secondStringRelay.justDo { if (resumedActivity == it) resumedActivity = null }
    }
}
