/*
 * Keeps an in-memory event queue and mirrors it to shared preferences, one JSON entry per event
 * key. Saves and removals travel as StoreChange items through a relay: one subscriber buffers each
 * change, a second writes the whole buffer in one edit once changes pause for the debounce
 * interval. restoreEvents loads stored events into pendingEvents, takeEvents merges them and the
 * removals from removeEvents into the queue, and addEventToPending caps each type using
 * pendingCounts.
 */
package ir.dorravo.parcel

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import ir.dorravo.config.ServerConfigHolder
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.Mlog
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.internal.utils.common.rx.PublishRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.internal.utils.log.MetrixLogger
import ir.dorravo.messaging.EventRestoreException
import java.io.IOException

/**
 * Persists [Event]s in shared preferences and keeps the queue of pending events.
 *
 * Note: Changes are collected and written together after a debounce interval to reduce storage operations.
 */
internal class EventStore(
    private val metrixConfig: ServerConfigHolder,
    moshi: MetrixMoshi,
    context: Context
) {
    private val prefs: SharedPreferences = context.getSharedPreferences("metrix_event_store", Context.MODE_PRIVATE)
    private val adapter: JsonAdapter<Event> = moshi.adapter(Event::class.java)
    private val changes = PublishRelay<StoreChange>()

    /**
     * Number of pending events per type, raised on restore and add, lowered on removal, never
     * below zero.
     */
    val pendingCounts = mutableMapOf<EventType, Int>()
    /**
     * Replaced with a new list on each change, so a list returned by takeEvents is not altered
     * later.
     */
    private var events = listOf<Event>()
    /**
     * Restored events waiting to join the queue on the next takeEvents.
     */
    private var pendingEvents = mutableListOf<Event>()
    /**
     * Ids removed since the last takeEvents, filtered out of the queue there.
     */
    private var droppedIds = mutableSetOf<String>()
    /**
     * Keys of restored events; enqueue with force false only saves events listed here.
     */
    private val pendingIds = mutableSetOf<String>()

    init {
        startPersisting()
    }

    private fun startPersisting() {
        val pendingChanges = mutableListOf<StoreChange>()
        // Debounce passes on only the last item, so this buffer keeps every earlier change; both
        // subscribers lock the same list.
        changes.justDo { synchronized(pendingChanges) { pendingChanges.add(it) } }
        changes.debounce(DEBOUNCE_INTERVAL)
            .justDo { synchronized(pendingChanges) {
                if (pendingChanges.isNotEmpty()) {
                    Mlog.trace(
                        TAG,
                        "Persisting ${pendingChanges.size} changes in event store"
                    )
                    prefs.edit {
                        pendingChanges.forEach { storeChange ->
                            when (storeChange) {
                                is StoreChange.Save -> {
                                    val event = storeChange.storedEvent
                                    val json = adapter.toJson(event)
                                    putString(event.key, json).apply()
                                }
                                is StoreChange.Remove -> {
                                    remove(storeChange.eventId)
                                }
                            }
                        }
                    }
                    // Changes arriving during the write wait on the lock, so they land after this
                    // clear and go into the next flush.
                    pendingChanges.clear()
                }
            } }
    }

    /**
     * Restores previously persisted events from disk (if any).
     * Gives back the highest priority of those events, so they can be scheduled later.
     */
    fun restoreEvents(): EventPriority? {
        try {
            // Every key in this preferences file is treated as a stored event.
            val set = prefs.all.keys
            val failedKeys = mutableListOf<String>()
            val events = mutableListOf<Event>()
            if (set.isNotEmpty()) {
                var maxPriority = EventPriority.WHENEVER
                for (key in set) {
                    val p = prefs.getString(key, "")
                    if (!p.isNullOrBlank()) {
                        val event = try {
                            adapter.fromJson(p)
                        } catch (e: Exception) {
                            // Other exceptions reach the outer catch, so none of the loaded events
                            // join pendingEvents.
                            if (e !is IOException && e !is JsonDataException) {
                                throw e
                            }
                            Mlog.warn(
                                TAG,
                                "Unable to recover persisted event",
                                e,
                                "Event Data" to p
                            )
                            // Unparsable entries are deleted below; blank ones are skipped but
                            // kept.
                            failedKeys.add(key)
                            null
                        }
                        event?.let {
                            events.add(it)
                            incrementPendingCount(it.type)
                            if (it.priority > maxPriority) {
                                maxPriority = it.priority
                            }
                        }
                    }
                }

                pendingEvents.addAll(events)
                pendingIds.addAll(events.map { it.key })

                Mlog.debug(
                    TAG,
                    "Restored ${set.size} pending events, will schedule with priority $maxPriority",
                    "Event Types" to events
                        .groupBy { it.type }
                        .map { (type, typeEvents) -> type to typeEvents.size }
                        .toMap()
                )
                failedKeys.forEach { changes.accept(StoreChange.Remove(it)) }
                // Null when every key failed, e.g. 2 keys and 2 failures; with 1 failure out of 2
                // it returns the highest priority seen, starting from WHENEVER.
                if (failedKeys.size != set.size) {
                    return maxPriority
                }
            }
        } catch (e: Exception) {
            Mlog.error("Event", EventRestoreException("Restoring events failed", e))
        }
        return null
    }

    /**
     * Returns the event queue after appending the restored pending events to it.
     * Additionally applies deletions to the existing queue if any.
     */
    @Synchronized
    fun takeEvents(): List<Event> {
        // E.g. events [a, b], pendingEvents [c], droppedIds {b} gives [a, c]; drops apply after
        // the merge, so they reach restored events too.
        var queue = events
        if (pendingEvents.isNotEmpty()) {
            queue = queue + pendingEvents
            pendingEvents = mutableListOf()
        }
        if (droppedIds.isNotEmpty()) {
            queue = queue.filter { !droppedIds.contains(it.key) }
            droppedIds = mutableSetOf()
        }
        events = queue
        return queue
    }

    /**
     * Appends a new event to the queue and, when shouldPersist, saves it. Gives false, and keeps
     * nothing, when its type already has the maximum of pending events the server config allows.
     */
    @Synchronized
    fun addEventToPending(event: Event, shouldPersist: Boolean): Boolean {
        // E.g. with a maximum of 2 and two CUSTOM events pending, a third CUSTOM event is
        // rejected, neither counted nor saved.
        if ((pendingCounts[event.type] ?: 0) >= metrixConfig.serverConfig.config.maxPendingEventsPerType) {
            val logItem = MetrixLogger.AggregatedLogItem(listOf(event))
            // The logger fills in the item's message and data, which are then written as a
            // warning.
            IgnoredEventsLogger(this, event)(logItem)
            Mlog.warn(TAG, logItem.message.orEmpty(), *logItem.data.toList().toTypedArray())
            return false
        }
        // New events go straight into the queue rather than through pendingEvents.
        events = events + event
        incrementPendingCount(event.type)
        if (shouldPersist) {
            enqueue(this, event)
        }
        return true
    }

    /**
     * Drops the sent events, given as id and type, from the queue and from storage.
     */
    @Synchronized
    fun removeEvents(sentEvents: List<Pair<String, EventType>>) {
        sentEvents.forEach { (id, type) ->
            droppedIds.add(id)
            changes.accept(StoreChange.Remove(id))
            // E.g. removing a type whose count is 0 leaves it at 0.
            pendingCounts[type] = ((pendingCounts[type] ?: 0) - 1).coerceAtLeast(0)
        }
    }

    companion object {
        private val DEBOUNCE_INTERVAL = millis(1000)

        /**
         * Queues a save and returns true when force is set or the key belongs to a restored event;
         * otherwise returns false and saves nothing.
         */
        fun enqueue(store: EventStore, event: Event, force: Boolean = true): Boolean {
            when {
                force -> {}
                !store.pendingIds.contains(event.key) -> return false
            }
            with(store) {
                changes.accept(StoreChange.Save(event))
                return true
            }
        }
    }

    private fun incrementPendingCount(type: EventType) {
        pendingCounts[type] = (pendingCounts[type] ?: 0) + 1
    }
}

private const val TAG = "EventStore"
