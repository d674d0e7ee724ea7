package ir.dorravo.session

import android.content.Context
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.internal.utils.common.rx.BehaviorRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.parcel.EventTracker
import java.util.concurrent.TimeUnit

/**
 * SessionFlow is the main class responsible for session tracking. It performs the following tasks:
 * 1. Generate the new session when needed, update the corresponding classes with this news.
 * 2. Send session related events to server.
 * 3. Store and update session meta-data over time, provides and stores this data for other classes over multiple launches.
 */
class SessionFlow internal constructor(
    private val eventCourier: EventTracker,
    val serverConfig: ServerConfig,
    private val appLifecycleListener: ActivityTracker,
    val sessionIdProvider: SessionState,
    val context: Context,
    val lastSessionHolder: LastSessionEndTimeStore,
    metrixStorage: MetrixStorage
) {
    internal val sessionActivities = metrixStorage.createStoredList("user_session_flow", SessionActivity::class.java)

    // firstSession is used to prevent sending more than one session_start event
    private var firstSession by metrixStorage.storedBoolean("is_first_session", true)
    private val sessionRelay = BehaviorRelay<Boolean>()

    // Time of the last change of the app's active state
    private var activityPauseTime by metrixStorage.storedObject(
        "activity_pause_time",
        Time(0, TimeUnit.MILLISECONDS),
        Time::class.java
    )

    init {
        // A resume cancels the pending session end, a pause schedules it anew.
        sessionRelay.filter(BooleanIdentity).justDo(SessionEndWorkCanceller(this))
        sessionRelay.filter(NegationFunction).justDo(SessionEndWorkScheduler(this))
        appLifecycleListener.resumedActivities.justDo {
            try {
                SessionResumeHandler(this)(it)
            } catch (e: Exception) {
                SessionUpdateErrorHandler(this)(e)
            }
        }
        appLifecycleListener.pausedActivities.justDo {
            try {
                ActivityDurationUpdater(this)(it)
            } catch (e: Exception) {
                ActivityDurationErrorHandler(this)(e)
            }
        }
    }

    internal fun onActivityResumed(activityName: String) {
        // An empty activity list means no activity has been seen yet, so a new session begins
        // here.
        if (sessionActivities.isEmpty()) {
            addActivity(activityName)
            // While active is set, a fresh id and the next session number replace the current
            // ones, and active is cleared so they are issued once.
            if (sessionIdProvider.active) {
                sessionIdProvider.sessionId = IdGenerator.generateId(16)
                sessionIdProvider.sessionNumber = sessionIdProvider.sessionNumber + 1
                sessionIdProvider.active = false
                // Listeners are notified on the UI executor, and only while the app is in the
                // foreground.
                if (sessionIdProvider.appState.onForeground) {
                    sessionIdProvider.sessionIdListener?.let {
                        uiExecutor(SessionIdNotifier(it, sessionIdProvider))
                    }
                }
                if (sessionIdProvider.appState.onForeground) {
                    sessionIdProvider.sessionNumberListener?.let {
                        uiExecutor(SessionNumberNotifier(it, sessionIdProvider))
                    }
                }
            }
            if (firstSession) {
                eventCourier.trackSessionStartEvent()
            }
            firstSession = false
        } else if (sessionActivities.last().name != activityName) {
            // Last seen activity is different -> a new activity starts
            addActivity(activityName)
        } else if (sessionActivities.last().name == activityName) {
            // Last seen activity is the same activity
            sessionActivities.last()
                .apply {
                    // The same activity resumed again only moves resumeTime, so the next pause
                    // adds just the new interval to the existing duration.
                    resumeTime = now()
                    sessionActivities.save()
                }
        }
    }

    fun addActivity(activityName: String) {
        // Start and resume times are both now, and duration starts at 0 until the first pause.
        val activity = SessionActivity(activityName, now(), now(), 0L)
        sessionActivities.add(activity)
        Mlog.trace("Session", "Added a new activity to session", "Session" to sessionActivities)
    }

    internal fun onActivityPaused(activityName: String) {
        // A pause must match the last resumed activity. Otherwise the list and lifecycle are out
        // of step, and it throws.
        if (sessionActivities.isEmpty()) {
            throw SessionException("SessionFlow is empty", "Activity Name" to activityName)
        }
        if (sessionActivities.last().name != activityName) {
            throw SessionException(
                "Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to activityName,
                "Last Activity In Session" to sessionActivities.last().name
            )
        } else {
            // Resumed at 10000 ms and paused at 13500 ms adds 3500 ms. save() is needed because
            // the element is changed in place.
            sessionActivities.last().duration += now().minus(sessionActivities.last().resumeTime).toMillis()
            sessionActivities.save()
        }
    }

    /**
     * Sends the session stop with the time of the last pause and leaves the flow empty, so the
     * next resume starts a new session.
     */
    internal fun endSession() {
        if (sessionActivities.isEmpty()) return
        eventCourier.sendSessionStop(sessionActivities.toList(), activityPauseTime)
        lastSessionHolder.lastSessionEndTime = activityPauseTime
        sessionActivities.clear()
        sessionActivities.save()
        sessionIdProvider.active = true
        firstSession = true
    }

    companion object {
        internal fun recordPause(flow: SessionFlow) {
            // Pause and resume both overwrite activityPauseTime. The relay gets false on pause and
            // true on resume.
            flow.activityPauseTime = now()
            flow.sessionRelay.accept(false)
        }

        internal fun recordResume(flow: SessionFlow) {
            flow.activityPauseTime = now()
            flow.sessionRelay.accept(true)
        }
    }
}
