/*
 * Callable that passes the push token to batteryInfo.sendPushToken when a component exists.
 */
package ir.dorravo

internal class SetPushTokenAction(private val pushToken: String) : () -> Unit {
    override fun invoke() {
        MetrixComponentProvider.getComponent("Unable to set push token")?.batteryInfo?.sendPushToken(pushToken)
    }
}
