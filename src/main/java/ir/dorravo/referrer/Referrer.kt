/*
 * Reads captured referrers from ReferrerSource; allReferrerData copies the list with toList on
 * each read, so callers get a snapshot.
 */
package ir.dorravo.referrer

internal class Referrer(private val referrerSource: ReferrerSource) {
    val allReferrerData: List<ReferrerData>
        get() = referrerSource.referrers.toList()

    /**
     * The first captured referrer; one marked unavailable until a capture is stored.
     */
    fun getReferrerData(): ReferrerData = referrerSource.referrers.firstOrNull() ?: ReferrerData()
}
