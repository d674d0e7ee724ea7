/*
 * Callable that checks a version and four seeds, then either stores them on timeProvider as an
 * SDKSignature or throws MetrixException.
 */
package ir.dorravo

import ir.dorravo.internal.MetrixException

internal class SetSdkSignatureAction(
    private val version: Int,
    private val seedA: Long,
    private val seedB: Long,
    private val seedC: Long,
    private val seedD: Long
) : () -> Unit {
    override fun invoke() {
        MetrixComponentProvider.getComponent("Setting app secret failed")?.timeProvider?.let { timeProvider ->
            if (version > 0 && seedA >= 0 && seedB >= 0 && seedC >= 0 && seedD >= 0) {
                timeProvider.signature = SDKSignature(version, seedA, seedB, seedC, seedD)
            } else throw MetrixException("Invalid SDK signature was provided")
        }
    }
}
