package ir.dorravo

/**
 * The attribution the analytics server holds for this user; the defaults stand for none yet.
 */
data class AttributionData(
    val acquisitionAd: String? = null,
    val acquisitionAdSet: String? = null,
    val acquisitionCampaign: String? = null,
    val acquisitionSource: String? = null,
    val attributionStatus: AttributionStatus? = null
)
