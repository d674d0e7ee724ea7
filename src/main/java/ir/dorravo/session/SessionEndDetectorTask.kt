/*
 * A WorkManager worker. doWork fetches MetrixComponent, which fills sessionFlow and appState
 * through injectSessionEndDetector, and then ends the session only when the app is not in the
 * foreground.
 */
package ir.dorravo.session

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.Mlog
import ir.dorravo.lifecycle.AppState

/**
 * Runs when no activity has resumed for the session end threshold after a pause (a resume
 * cancels it), and ends the session.
 */
class SessionEndDetectorTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    lateinit var sessionFlow: SessionFlow
    lateinit var appState: AppState

    override fun doWork(): Result {
        val component = MetrixInternals.getComponent(MetrixComponent::class.java)
        // Without a component the lateinit fields are never injected, so the work fails before
        // touching them.
        if (component == null) {
            Mlog.error("Session", "Error trying to retrieve Metrix instance in session end detector")
            return Result.failure()
        }
        component.injectSessionEndDetector(this)
        // A foreground app keeps its session; the work still reports success either way.
        if (!appState.onForeground) {
            sessionFlow.endSession()
        }
        return Result.success()
    }
}
