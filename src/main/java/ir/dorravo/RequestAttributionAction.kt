/*
 * Wraps manager.requestAttribution() as a no-argument function object.
 */
package ir.dorravo

internal class RequestAttributionAction(private val manager: AttributionManager) : () -> Unit {
    override fun invoke() {
        manager.requestAttribution()
    }
}
