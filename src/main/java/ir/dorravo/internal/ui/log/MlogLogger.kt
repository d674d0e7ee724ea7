/*
 * Holds LogItem, a read-only entry with message, tag set, level, optional error, category and
 * extra.
 */
package ir.dorravo.internal.ui.log

import ir.dorravo.internal.callbacks.LogLevel

internal class MlogLogger {
    class LogItem(
        val message: String,
        val tags: Set<String>,
        val level: LogLevel,
        val throwable: Throwable?,
        val category: Enum<*>?,
        val extra: Any?
    )
}
