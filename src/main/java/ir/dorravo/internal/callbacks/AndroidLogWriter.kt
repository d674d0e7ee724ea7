/*
 * Forwards each LogItem to android.util.Log at the item's effective level, which is levelOverride
 * if set and level otherwise. Items below minLevel are dropped, and the tag and message are built
 * from the writer's flags.
 */
package ir.dorravo.internal.callbacks

import android.util.Log
import ir.dorravo.internal.misc.callbacks.Logger.LogItem

internal class AndroidLogWriter(
    private val tag: String,
    private val minLevel: LogLevel?,
    private val appendExtra: Boolean,
    private val appendItems: Boolean,
) : Subscribable {
    override fun addListener(logItem: LogItem) {
        // A null minLevel disables this writer entirely, so nothing is ever logged.
        minLevel?.let { minLevel ->
            if (minLevel <= (logItem.levelOverride ?: logItem.level)) {
                // With appendItems the items are joined onto the tag: tag "App" with items [a, b]
                // gives "App a , b", which is then cut to 23 characters.
                var _tag = if (!appendItems) tag else tag + " " +
                        logItem.items.joinToString(" , ")
                // Android log tags are limited to 23 characters
                if (_tag.length > 23) _tag = _tag.substring(0, 23)
                var message: String? = logItem.message
                val throwable = logItem.throwable
                // If message is null, Kotlin's nullable string concatenation turns it into the
                // text "null" followed by two spaces and extra.
                if (appendExtra) message += "  " + logItem.extra
                if (throwable == null) {
                    when (logItem.levelOverride ?: logItem.level) {
                        LogLevel.TRACE -> Log.v(_tag, message ?: "")
                        LogLevel.DEBUG -> Log.d(_tag, message ?: "")
                        LogLevel.INFO -> Log.i(_tag, message ?: "")
                        LogLevel.WARN -> Log.w(_tag, message ?: "")
                        LogLevel.ERROR -> Log.e(_tag, message ?: "")
                        LogLevel.WTF -> Log.wtf(_tag, message ?: "")
                    }
                } else {
                    when (logItem.levelOverride ?: logItem.level) {
                        LogLevel.TRACE -> Log.v(_tag, message, throwable)
                        LogLevel.DEBUG -> Log.d(_tag, message, throwable)
                        LogLevel.INFO -> Log.i(_tag, message, throwable)
                        LogLevel.WARN -> Log.w(_tag, message, throwable)
                        LogLevel.ERROR -> Log.e(_tag, message, throwable)
                        // Log.wtf has a (tag, throwable) overload, used here when there is no
                        // message. The other levels pass a null message as is.
                        LogLevel.WTF -> if (message == null) Log.wtf(_tag,
                            throwable) else Log.wtf(_tag, message, throwable)
                    }
                }
            }
        }
    }
}
