/*
 * Adapts a plain function to LogItemListener by unpacking each log item into message, tags, level
 * name, throwable, category name (or null) and extra.
 */
package ir.dorravo.internal

import ir.dorravo.internal.ui.log.LogItemListener
import ir.dorravo.internal.ui.log.MlogLogger

internal class LogItemForwarder(
    private val function: (message: String, tags: Set<String>, level: String, throwable: Throwable?, category: String?, extra: Any?) -> Unit
) : LogItemListener {
    override fun onLogItem(logItem: MlogLogger.LogItem) {
        function(
            logItem.message,
            logItem.tags,
            logItem.level.name,
            logItem.throwable,
            logItem.category?.name,
            logItem.extra
        )
    }
}
