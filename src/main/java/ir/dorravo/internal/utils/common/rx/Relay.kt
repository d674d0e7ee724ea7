/*
 * Builds small push streams: accept calls every subscriber in order on the calling thread. filter,
 * debounce and emitEvery each subscribe to the source and forward values to a new PublishRelay.
 * BehaviorRelay also remembers the last value and replays it to each new subscriber. Subscribers
 * stay registered for the life of the relay.
 */
package ir.dorravo.internal.utils.common.rx

import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.misc.DebounceCallback
import ir.dorravo.internal.misc.DebounceState
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * A stream of values handed to its subscribers on the thread that accepts them.
 */
abstract class Relay<T> {
    private val subscribers = CopyOnWriteArrayList<(T) -> Unit>()

    open fun accept(value: T) {
        subscribers.forEach { it(value) }
    }

    open fun subscribe(subscriber: (T) -> Unit) {
        subscribers.add(subscriber)
    }

    fun filter(predicate: (T) -> Boolean): Relay<T> {
        val relay = PublishRelay<T>()
        subscribe { if (predicate(it)) relay.accept(it) }
        return relay
    }

    /**
     * Passes a value on once [time] has gone by without a newer one; the wait runs on the CPU
     * executor.
     */
    fun debounce(time: Time): Relay<T> {
        val relay = PublishRelay<T>()
        val state = DebounceState(time)
        subscribe { value ->
            synchronized(state) {
                // Each value replaces the state's key and callback, then a DebounceCallback
                // holding that key is scheduled, all under the state's lock.
                state.key = IdGenerator.generateId()
                state.callback = { relay.accept(value) }
                cpuExecutor(state.debounceTime, DebounceCallback(state, state.key))
            }
        }
        return relay
    }

    /** Passes on every [count]th value. */
    fun emitEvery(count: Int): Relay<T> {
        val relay = PublishRelay<T>()
        val received = AtomicInteger()
        // count must be non-zero, since zero throws ArithmeticException on the first value. With
        // 3, the 3rd, 6th and 9th values pass.
        subscribe { if (received.incrementAndGet() % count == 0) relay.accept(it) }
        return relay
    }
}

class PublishRelay<T> : Relay<T>()

/**
 * Keeps the latest value and hands it to each new subscriber at once.
 */
class BehaviorRelay<T> @JvmOverloads constructor(initial: T? = null) : Relay<T>() {
    @Volatile
    var value: T? = initial
        private set

    override fun accept(value: T) {
        this.value = value
        super.accept(value)
    }

    override fun subscribe(subscriber: (T) -> Unit) {
        super.subscribe(subscriber)
        // A null value, whether initial or accepted, is not replayed.
        value?.let(subscriber)
    }
}

fun <T> Relay<T>.justDo(action: (T) -> Unit) = subscribe(action)
