/*
 * Schedules the session-end detector as unique one-time work, tagged with the current session
 * number, that runs only after the configured session-end threshold elapses; the Boolean argument
 * is ignored.
 */
package ir.dorravo.session

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class SessionEndWorkScheduler(private val flow: SessionFlow) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val sessionEndWork = OneTimeWorkRequest.Builder(SessionEndDetectorTask::class.java)
            .addTag("metrix_session_end_detector")
            .addTag("metrix")
            .addTag("SessionNumber: ${flow.sessionIdProvider.sessionNumber}")
            .setInitialDelay(flow.serverConfig.config.sessionEndThreshold.toMillis(), TimeUnit.MILLISECONDS)
        // REPLACE drops an earlier still-pending request, so only the latest call's delay counts.
        WorkManager
            .getInstance(flow.context)
            .beginUniqueWork(
                "metrix_session_end_detector",
                ExistingWorkPolicy.REPLACE,
                sessionEndWork.build()
            )
            .enqueue()
    }
}
