/*
 * Posts queued events as a WorkManager Worker. doWork looks up the registered MetrixComponent,
 * lets it set parcelSender through injectEventsPoster, then sends.
 */
package ir.dorravo.messaging

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.Mlog
import ir.dorravo.parcel.ParcelSender

/**
 * The WorkManager job that posts the queued events; scheduled by [ParcelSender.scheduleSendWork].
 */
class EventsPosterTask(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Set by [MetrixComponent.injectEventsPoster].
     */
    internal lateinit var parcelSender: ParcelSender

    override fun doWork(): Result {
        val component = MetrixInternals.getComponent(MetrixComponent::class.java)
        if (component == null) {
            Mlog.error("Event", "Unable to post events, the library is not started")
            // A failure result makes WorkManager end this work without a retry. It happens when
            // the component was never registered, as after an invalid manifest in
            // MetrixInitializer.
            return Result.failure()
        }
        component.injectEventsPoster(this)
        parcelSender.sendParcel()
        // Success is returned whenever sendParcel returns, whatever it sent.
        return Result.success()
    }
}
