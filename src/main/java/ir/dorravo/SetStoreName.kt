/*
 * Writes the given store name into the settings' appId field, and does nothing when the component
 * is unavailable.
 */
package ir.dorravo

class SetStoreName(private val storeName: String) : () -> Unit {
    override fun invoke() {
        MetrixComponentProvider.getComponent("Unable to set store")?.settings?.also {
            it.appId = storeName
        }
    }
}
