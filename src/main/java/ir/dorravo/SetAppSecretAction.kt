/*
 * Callable that hands the app secret to timeProvider.loadSignature, skipping the call when
 * getComponent returns null.
 */
package ir.dorravo

internal class SetAppSecretAction(private val appSecret: String) : () -> Unit {

    override fun invoke() {
        // load sign info
        MetrixComponentProvider.getComponent("Setting app secret failed")?.timeProvider?.loadSignature(appSecret)
    }
}
