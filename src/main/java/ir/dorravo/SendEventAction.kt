/*
 * Callable that forwards the event name and its attributes, each value turned into a string, to
 * batteryInfo.trackCustomEvent.
 */
package ir.dorravo

internal class SendEventAction(private val eventName: String, private val attributes: Map<String, Any>) :
    () -> Unit {
    override fun invoke() {
        MetrixComponentProvider.getComponent("Unable to send new event")?.batteryInfo?.trackCustomEvent(
            eventName,
            attributes.mapValues { it.value.toString() }
        )
    }
}
