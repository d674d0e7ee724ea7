/*
 * Holds the service connection state. Connection callbacks put the current binder into a
 * single-slot queue that fetchers wait on, and unbind clears that queue and releases the binding.
 * The bound flag turns unbind into a no-op unless a bind was attempted.
 */
package ir.dorravo.identifier.aidl

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.Mlog
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

internal class OpenDeviceConnector(private val context: Context) : ServiceConnection, IBinder.DeathRecipient {
    var bound = false

    /**
     * The queue has capacity one, and offerBinder clears it before adding, so it holds only the
     * newest binder.
     */
    val binders: BlockingQueue<IBinder> = LinkedBlockingQueue(1)

    fun unbind() {
        if (!bound) return
        try {
            bound = false
            try {
                // clear previous item in binders if exist
                binders.clear()
            } catch (e: Exception) {
                Mlog.warn("Utils", e)
            }
            context.unbindService(this)
        } catch (e: Exception) {
            Mlog.error("Utils", e)
        }
    }

    override fun binderDied() = unbind()

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        offerBinder(binder);
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        try {
            binders.clear()
        } catch (e: Exception) {
            Mlog.warn("Utils", e)
        }
    }

    fun offerBinder(binder: IBinder?) {
        try {
            binders.clear()
            // A null binder throws here and is only logged, which leaves the queue empty.
            binders.add(binder!!)
        } catch (e: Exception) {
            Mlog.warn("Utils", e)
        }
    }
}
