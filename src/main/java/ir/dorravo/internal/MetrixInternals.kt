/*
 * Keyed by class: registering again replaces the old component, and an unregistered class gives
 * null. Both calls lock the object.
 */
package ir.dorravo.internal

/**
 * Keeps the SDK's components by their interface so that any part of the SDK can reach them.
 */
object MetrixInternals {
    private val components = mutableMapOf<Class<*>, Any>()

    /** When set, a missing component is not logged. */
    var developerMode: Boolean = false

    @Synchronized
    fun <T : Any> registerComponent(clazz: Class<T>, component: T) {
        components[clazz] = component
    }

    @Synchronized
    fun <T> getComponent(clazz: Class<T>): T? = clazz.cast(components[clazz])
}
