/*
 * Holds a completion flag and the blocks queued before it. Blocks run outside the lock: queued
 * ones on the thread that completes it, later ones on the thread that calls wait.
 */
package ir.dorravo.internal.utils.common

/**
 * A one-way switch: blocks given to [wait] run once it is completed, at once if it already is.
 */
class LifecycleState {
    private val waiting = mutableListOf<() -> Unit>()

    @Volatile
    var isCompleted = false
        private set

    fun wait(block: () -> Unit) {
        synchronized(this) {
            if (!isCompleted) {
                waiting.add(block)
                return
            }
        }
        block()
    }

    fun complete() {
        val ready = synchronized(this) {
            // A second complete returns here, so no block runs twice.
            if (isCompleted) return
            isCompleted = true
            waiting.toList().also { waiting.clear() }
        }
        ready.forEach { it() }
    }
}
