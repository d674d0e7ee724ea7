/*
 * Callable that converts every attribute value to a string and passes the map to
 * batteryInfo.sendUserAttributes.
 */
package ir.dorravo

internal class AddUserAttributesAction(private val attributes: Map<String, Any>) : () -> Unit {
    override fun invoke() {
        MetrixComponentProvider.getComponent("Unable to add user attributes")?.batteryInfo?.sendUserAttributes(attributes.mapValues { it.value.toString() })
    }
}
