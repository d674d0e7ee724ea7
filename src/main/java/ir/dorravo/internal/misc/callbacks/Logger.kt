/*
 * Fans each LogItem out to every registered Subscribable through its addListener. LevelLogger
 * builds an item for one level, adds tag, message, error and data, and sends it. A LogItem can
 * also be built step by step and sent with its own log(). Both are inner classes, so each item
 * reports to the Logger that made it.
 */
package ir.dorravo.internal.misc.callbacks

import ir.dorravo.internal.callbacks.LogLevel
import ir.dorravo.internal.callbacks.Subscribable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every logged item to the registered writers.
 */
internal open class Logger {
    /**
     * Copy-on-write, so log walks a snapshot and a handler added during a call sees only later
     * items.
     */
    private val handlers = CopyOnWriteArrayList<Subscribable>()

    fun addHandler(handler: Subscribable) {
        handlers.add(handler)
    }

    fun log(logItem: LogItem) {
        handlers.forEach { it.addListener(logItem) }
    }

    /**
     * One log entry of a level; items are its tags. Built step by step, then sent with [log].
     */
    inner class LogItem(val level: LogLevel) {
        val items = mutableListOf<String>()
        var message: String? = null
        var throwable: Throwable? = null
        var levelOverride: LogLevel? = null
        val extra = mutableMapOf<String, Any?>()

        fun withTag(vararg tags: String) = apply { items.addAll(tags) }

        fun withError(error: Throwable) = apply { throwable = error }

        fun withMessage(text: String) = apply { message = text }

        /**
         * A repeated key keeps the last value: "a" to 1 then "a" to 2 leaves 2.
         */
        fun withData(vararg data: Pair<String, Any?>) = apply { extra.putAll(data) }

        fun log() = this@Logger.log(this)
    }

    /**
     * The logger of one level: `Mlog.info(tag, message, "key" to value)`.
     */
    inner class LevelLogger(private val level: LogLevel) {
        operator fun invoke(tag: String, message: String, vararg data: Pair<String, Any?>) =
            LogItem(level).withTag(tag).withMessage(message).withData(*data).log()

        operator fun invoke(tag: String, message: String, error: Throwable, vararg data: Pair<String, Any?>) =
            LogItem(level).withTag(tag).withMessage(message).withError(error).withData(*data).log()

        /**
         * When the error has no message, its toString, such as its class name, becomes the
         * message.
         */
        operator fun invoke(tag: String, error: Throwable, vararg data: Pair<String, Any?>) =
            LogItem(level).withTag(tag).withMessage(error.message ?: error.toString()).withError(error)
                .withData(*data).log()

        fun withTag(vararg tags: String) = LogItem(level).withTag(*tags)

        fun withError(error: Throwable) = LogItem(level).withError(error)
    }
}
