/*
 * Exposes the same resume and pause relays that AppState reads, so both see the same events.
 */
package ir.dorravo.lifecycle

import ir.dorravo.internal.utils.common.rx.Relay

/**
 * Activity resumes and pauses, each as the activity's simple class name.
 */
class Lifecycle(private val relays: LifecycleRelays) {
    fun onActivityResumed(): Relay<String> = relays.firstStringRelay

    fun onActivityPaused(): Relay<String> = relays.secondStringRelay
}
