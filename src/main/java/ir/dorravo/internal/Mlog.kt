/*
 * One LevelLogger per level for calls such as Mlog.warn(...); the Android log handler is added
 * once, when the object initializes.
 */
package ir.dorravo.internal

import ir.dorravo.internal.callbacks.AndroidLogWriter
import ir.dorravo.internal.callbacks.LogLevel
import ir.dorravo.internal.misc.callbacks.Logger

/**
 * The SDK's log; writes to Logcat under "Metrix" from INFO up.
 */
internal object Mlog : Logger() {
    val trace = LevelLogger(LogLevel.TRACE)
    val debug = LevelLogger(LogLevel.DEBUG)
    val info = LevelLogger(LogLevel.INFO)
    val warn = LevelLogger(LogLevel.WARN)
    val error = LevelLogger(LogLevel.ERROR)
    val wtf = LevelLogger(LogLevel.WTF)

    init {
        addHandler(AndroidLogWriter("Metrix", LogLevel.INFO, appendExtra = true, appendItems = true))
    }
}
