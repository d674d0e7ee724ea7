/*
 * Holds app settings; invokeIfEnabled runs the function only while enabled, else null.
 */
package ir.dorravo

internal class SafeExecutor {
    var appId = ""
    var appName = ""
    var enabled = true
    var extras: Map<String, String> = mutableMapOf()

    fun invokeIfEnabled(fn: () -> Any?) =
        if (enabled) fn() else null
}
