/*
 * Turns stored events into posted parcels. storeEvent queues an event and pushes a priority
 * trigger into sendRelay. The relay pipelines wait for referrer data and a config update, then
 * enqueue one unique WorkManager task whose run calls sendParcel. On success the sent events are
 * removed and the retry count is reset. On failure the count is raised and the task is
 * rescheduled, so the stored count sets each task's initial delay.
 */
package ir.dorravo.parcel

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.dorravo.UserInfoHolder
import ir.dorravo.config.ConfigValueHolder
import ir.dorravo.network.AnalyticsClient
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.utils.common.rx.PublishRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.callBy
import ir.dorravo.internal.utils.common.secondsExponentialBackoff
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.CustomParcelEvent
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.ParcelRevenue
import ir.dorravo.messaging.Revenue
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStartParcelEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SessionStopParcelEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.messaging.SystemParcelEvent
import ir.dorravo.network.ResponseModel
import ir.dorravo.referrer.internal.ReferrerLifecycle
import java.util.concurrent.TimeUnit

internal class ParcelSender(
    private val eventStore: EventStore,
    private val parcelStamper: EventHandlerMapper,
    private val serverConfig: ServerConfig,
    private val networkCourier: AnalyticsClient,
    private val userInfoHolder: UserInfoHolder,
    private val context: Context,
    private val globalLifecycle: MetrixGlobalLifecycle,
    private val referrerLifecycle: ReferrerLifecycle,
    metrixStorage: MetrixStorage,
    moshi: MetrixMoshi
) {
    private val parcelAdapter by lazy { moshi.adapter(Parcel::class.java) }
    private val sendRelay = PublishRelay<SendTrigger>()
    /**
     * The retry count is read and written through storage under this key, with 0 when nothing is
     * stored. Each failure adds one and a success resets it.
     */
    private val retryCountStorage = metrixStorage.storedInt("parcel-post-retry-count", 0)
    var parcelPostRetryCount by retryCountStorage

    /**
     * Carries only the priority, which decides the relay pipeline a trigger goes through.
     */
    class SendTrigger(val sendPriority: EventPriority)

    init {
        setupSendRelays()

        // Once pre-init is done, trigger a send with the priority reported by the event store
        globalLifecycle.waitForPreInit {
            // restoreEvents returns a priority or null. With null, no trigger is pushed here.
            eventStore.restoreEvents()?.also { sendRelay.accept(SendTrigger(it)) }
        }
    }

    fun setRetryCount(retryCount: Int) {
        parcelPostRetryCount = retryCount
    }

    fun scheduleSendWork() {
        // The delay grows with parcelPostRetryCount from a 10-second base, so the count must be
        // updated before this call. The tags let the work be queried or cancelled as a group.
        val eventPostBackoff = OneTimeWorkRequest.Builder(EventsPosterTask::class.java)
            .setInitialDelay(10.secondsExponentialBackoff(parcelPostRetryCount).toSeconds(), TimeUnit.SECONDS)
            .addTag("metrix_events_sender_task")
            .addTag("metrix")

        // REPLACE under one unique name keeps at most one send task queued. A newer request
        // cancels the existing one and its delay starts over, so a burst of triggers collapses
        // into one send.
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "metrix_events_sender_task",
                ExistingWorkPolicy.REPLACE,
                eventPostBackoff.build()
            )
            .enqueue()
    }

    fun storeEvent(event: Event, shouldPersist: Boolean = true) {
        // A false return means the store did not take the event, so no send is triggered for it.
        if (!eventStore.addEventToPending(event, shouldPersist)) return

        val sendTrigger = SendTrigger(event.priority)
        sendRelay.accept(sendTrigger)
    }

    private fun setupSendRelays() {
        // Each IMMEDIATE trigger starts a send; the REPLACE policy in scheduleSendWork keeps these
        // from piling up.
        sendRelay.filter { it.sendPriority == EventPriority.IMMEDIATE }
            .justDo {
                sendWhenReferrerReady()
            }

        // WHENEVER triggers go down two pipelines. One is debounced by the server throttle time
        // and one is gated by the trigger count, and either can start a send. Triggers with any
        // other priority start nothing here.
        sendRelay.filter { it.sendPriority == EventPriority.WHENEVER }
            .debounce(serverConfig.config.eventsPostThrottleTime)
            .justDo { sendWhenReferrerReady() }

        sendRelay.filter { it.sendPriority == EventPriority.WHENEVER }
            .emitEvery(serverConfig.config.eventsPostTriggerCount)
            .justDo { sendWhenReferrerReady() }
    }

    /**
     * Every trigger path ends here. Work is scheduled only after referrer data and a config update
     * arrive, and not at all if the config then has the SDK disabled.
     */
    fun sendWhenReferrerReady() {
        // Step 1: Check the server config status
        serverConfig.checkConfigStatus()

        // Step 2: Wait for referrer info
        referrerLifecycle.waitForReferrerData {
            globalLifecycle.waitForConfigUpdate {
                if (serverConfig.config.sdkEnabled) {
                    scheduleSendWork()
                }
            }
        }
    }

    /**
     * Posts the queued events with the stamps as one parcel; run by [EventsPosterTask]. Returns
     * once the reply has gone to [ParcelSentHandler] or, on failure, to [ParcelSendFailureHandler],
     * so that a second task waits for the user id and leaves the sent events out.
     */
    @Synchronized
    fun sendParcel() {
        val events = eventStore.takeEvents()
        // An empty queue makes no network call and leaves the retry count unchanged.
        if (events.isEmpty()) return
        // Each parcel gets a fresh id, and its stamps come from the mapper's handlers built at
        // send time.
        val batch = StampedParcel(Parcel(IdGenerator.generateId(), toParcelEvents(events)), parcelStamper.buildHandlers())
        Mlog.debug("Event", "Sending parcel", "Event Count" to events.size)
        // An empty user id is sent as null.
        callBy(
            networkCourier.apiService.sendEngagementEvent(ConfigValueHolder.appId, userInfoHolder.userId.ifEmpty { null }, "android", "1.2.1", batch),
            ParcelSendFailureHandler(this, batch),
            ParcelSentHandler(this, batch),
            wait = true
        )
    }

    fun onParcelSent(events: List<StoredEventBase>, response: ResponseModel) {
        Mlog.debug("Event", "Parcel successfully sent", "Event Count" to events.size)

        // Keep the user id returned by the server
        userInfoHolder.updateUserId(response.userId)

        // The removal list names only the id and type of each event in this parcel, so events
        // queued during the post are not in it.
        eventStore.removeEvents(events.map { it.id to it.type })
        // Resetting here makes the next scheduled send wait only the base backoff delay.
        setRetryCount(0)
    }

    fun toParcelEvents(events: List<Event>): List<StoredEventBase> {
        // Each event type maps to its own parcel class. An event must be an instance of the class
        // its type names, or the cast throws ClassCastException.
        return events.map { event ->
            when (event.type) {
                EventType.SESSION_START ->
                    SessionStartParcelEvent(
                        event.type,
                        event.id,
                        (event as SessionStartEvent).sessionId,
                        event.sessionNum,
                        event.time,
                        event.networkType
                    )
                EventType.SESSION_STOP ->
                    SessionStopParcelEvent(
                        event.type,
                        event.id,
                        (event as SessionStopEvent).sessionId,
                        event.sessionNum,
                        event.time,
                        event.tags,
                        event.duration,
                        event.networkType
                    )
                EventType.CUSTOM ->
                    CustomParcelEvent(
                        event.type,
                        event.id,
                        (event as CustomEvent).sessionId,
                        event.sessionNum,
                        event.time,
                        event.name,
                        event.attributes,
                        event.metrics,
                        event.networkType
                    )
                EventType.REVENUE ->
                    ParcelRevenue(
                        event.type,
                        event.id,
                        (event as Revenue).sessionId,
                        event.sessionNum,
                        event.time,
                        event.slug,
                        event.amount,
                        event.orderId,
                        event.currency,
                        event.networkType
                    )
                // System messages carry no session id or session number, unlike the other types.
                EventType.METRIX_MESSAGE ->
                    SystemParcelEvent(
                        event.type,
                        event.id,
                        event.time,
                        (event as SystemEvent).name,
                        event.labels,
                        event.networkType
                    )
            }
        }
    }
}
