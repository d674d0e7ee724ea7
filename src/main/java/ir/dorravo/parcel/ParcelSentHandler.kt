/*
 * On a successful post, passes the batch's parcel events and the server reply to
 * ParcelSender.onParcelSent.
 */
package ir.dorravo.parcel

import ir.dorravo.network.ResponseModel

internal class ParcelSentHandler(
    private val parcelPoster: ParcelSender,
    private val batch: StampedParcel
) : (ResponseModel) -> Unit {
    override fun invoke(response: ResponseModel) {
        parcelPoster.onParcelSent(batch.events, response)
    }
}
