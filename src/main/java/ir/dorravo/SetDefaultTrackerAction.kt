/*
 * Callable that writes the tracker token into the appName field of the component's settings.
 */
package ir.dorravo

internal class SetDefaultTrackerAction(private val trackerToken: String) : () -> Unit {

    override fun invoke() {
        // set default tracker
        MetrixComponentProvider.getComponent("Unable to set default tracker")?.settings?.let {
            it.appName = trackerToken
        }
    }
}
