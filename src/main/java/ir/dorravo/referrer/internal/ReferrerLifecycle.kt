/*
 * Works as a one-way latch: once referrerDataReady is called, dataReady stays true and every later
 * waitForReferrerData runs its block at once.
 */
package ir.dorravo.referrer.internal

/**
 * Holds back work that needs the referrer data until the data is captured.
 */
internal class ReferrerLifecycle {
    private val waiting = mutableListOf<() -> Unit>()
    private var dataReady = false

    /**
     * Runs [block] at once when the data is ready, otherwise when it becomes ready.
     */
    fun waitForReferrerData(block: () -> Unit) {
        synchronized(this) {
            if (!dataReady) {
                waiting.add(block)
                return
            }
        }
        // The block runs outside the lock, so a slow block does not hold up other callers.
        block()
    }

    fun referrerDataReady() {
        val blocks = synchronized(this) {
            dataReady = true
            // The queue is copied and cleared under the lock and run outside it, so each held
            // block runs once, even if referrerDataReady is called again.
            waiting.toList().also { waiting.clear() }
        }
        blocks.forEach { it() }
    }
}
