/*
 * Takes finished MlogLogger.LogItem values through its one method, onLogItem.
 */
package ir.dorravo.internal.ui.log

internal interface LogItemListener {
    fun onLogItem(logItem: MlogLogger.LogItem)
}
