package ir.dorravo.referrer

/**
 * One store's install referrer; times in milliseconds.
 */
data class ReferrerData(
    val availability: Boolean = false,
    val store: String? = null,
    val installBeginTime: Long? = null,
    val referralTime: Long? = null,
    val referrer: String? = null
)
