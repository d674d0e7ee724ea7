/*
 * Receives activity lifecycle callbacks and forwards the created, resumed and paused events onto
 * the shared relays, each inside a cpuExecutor block rather than directly in the callback. The
 * created event passes the Activity itself, while resumed and paused pass only the class's simple
 * name, each on its own relay. The started, stopped, save-state and destroyed callbacks do
 * nothing.
 */
package ir.dorravo.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.cpuExecutor

/**
 * Listens to application's lifecycle-related callbacks, and relays those events.
 */
class LifecycleNotifier(private val appLifecycleListener: LifecycleRelays) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        cpuExecutor {
            Mlog.trace("Lifecycle", "Activity ${activity.javaClass.simpleName} was created.")
            // notify listeners of this event
            appLifecycleListener.activityRelay.accept(activity)
        }
    }

    /**
     * Left empty, so no relay receives started events.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        cpuExecutor {
            Mlog.trace("Lifecycle", "Activity ${activity.javaClass.simpleName} was resumed.")
            // notify listeners of this event
            appLifecycleListener.firstStringRelay.accept(activity.javaClass.simpleName)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        cpuExecutor {
            Mlog.trace("Lifecycle", "Activity ${activity.javaClass.simpleName} was paused.")
            // notify listeners of this event
            appLifecycleListener.secondStringRelay.accept(activity.javaClass.simpleName)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
