/*
 * Runs when a parcel post fails: it logs the batch size and the cause, then asks the sender to try
 * again later.
 */
package ir.dorravo.parcel

import ir.dorravo.internal.Mlog

internal class ParcelSendFailureHandler(
    private val parcelPoster: ParcelSender,
    private val batch: StampedParcel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val events = batch.events
        Mlog.warn(
            "Event",
            "Parcel sending failed, scheduling a retry",
            throwable,
            "Event Count" to events.size,
            "Cause" to throwable.localizedMessage
        )

        // The count is raised before scheduling because scheduleSendWork reads it to set the
        // backoff delay.
        parcelPoster.setRetryCount(parcelPoster.parcelPostRetryCount + 1)

        parcelPoster.scheduleSendWork()
    }
}
