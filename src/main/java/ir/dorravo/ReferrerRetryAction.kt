/*
 * Sends each non-null stored referrer through the owner's processDeeplink.
 */
package ir.dorravo

internal class ReferrerRetryAction(private val owner: DeeplinkHandler) : () -> Unit {
    override fun invoke() {
        owner.referrer.allReferrerData.forEach {
            it.referrer?.let(owner::processDeeplink)
        }
    }
}
