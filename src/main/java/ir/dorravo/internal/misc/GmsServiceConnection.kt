/*
 * ServiceConnection that hands the connected binder to a waiting thread through a blocking queue
 * with a single slot.
 */
package ir.dorravo.internal.misc

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.Mlog
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

internal class GmsServiceConnection : ServiceConnection {

    val binderQueue: BlockingQueue<IBinder> = ArrayBlockingQueue(1)

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        try {
            // put blocks while the slot is full, so a second connection waits until the first
            // binder has been taken.
            binderQueue.put(iBinder)
        } catch (e: InterruptedException) {
            Mlog.warn("Utils", "Exception trying to parse GMS connection", e)
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {}

}
