/*
 * Supplies the referrer-info stamp. Each getData call resolves the component, reads the referrer
 * data and maps availability, install-begin time, referral time and referrer to fixed keys.
 */
package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

object ReferrerStampProvider : PlainStamp() {
    override fun getStampType(): StampType = StampType.REFERRER_INFO_STAMP

    lateinit var metrixComponent: MetrixComponent

    override fun getData(): Map<String, Any?> {
        // Reassigned on every call. A missing component throws MetrixException instead of
        // returning partial data.
        metrixComponent = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val referrerData = metrixComponent.referrer().getReferrerData()

        return mapOf(
            "available" to referrerData.availability,
            "ibt" to referrerData.installBeginTime,
            "referralTime" to referrerData.referralTime,
            "referrer" to referrerData.referrer
        )
    }
}
