package ir.dorravo

/**
 * Propagates the attribution data to the [OnAttributionChangeListener].
 */
internal class AttributionChangeNotifier(private val listener: OnAttributionChangeListener, private val manager: AttributionManager) : () -> Unit {
    override fun invoke() {
        // The data is read when the task runs, not when it is built, so the value delivered is the
        // latest one.
        listener.onAttributionChanged(manager.attributionData)
    }
}
