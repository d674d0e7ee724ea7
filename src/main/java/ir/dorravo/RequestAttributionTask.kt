package ir.dorravo

/**
 * Requests the attribution data from the [AttributionManager].
 */
internal class RequestAttributionTask(private val manager: AttributionManager) : () -> Unit {
    override fun invoke() {
        // Both attribution handlers schedule this as the delayed retry.
        manager.requestAttribution()
    }
}
