/*
 * Single-method sink that receives each LogItem; AndroidLogWriter implements it.
 */
package ir.dorravo.internal.callbacks

import ir.dorravo.internal.misc.callbacks.Logger.LogItem

internal interface Subscribable {
    fun addListener(logItem: LogItem)
}
