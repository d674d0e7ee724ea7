/*
 * Callable that installs the deeplink listener on the preferences handler, then relaunches the
 * stored deeplink if one exists, the session is the first, and shouldCallListener is still set.
 */
package ir.dorravo

internal class SetDeeplinkListenerAction(private val listener: OnDeeplinkResponseListener) : () -> Unit {

    override fun invoke() {
        MetrixComponentProvider.getComponent("Setting attribution change listener failed")?.preferences?.let { deeplinkHandler ->
            // update stored deeplink response listener
            deeplinkHandler.deeplinkListener = listener

            deeplinkHandler.deeplinkUri?.let { uri ->
                if (deeplinkHandler.sessionIdProvider.isFirstSession() && deeplinkHandler.shouldCallListener) {
                    deeplinkHandler.launchDeeplink(uri)
                }
            }
        }
    }
}
