/*
 * Shared defaults: a callback that ignores its string argument, and the constant zero.
 */
package ir.dorravo.deviceinfo

object CallbackDefaults {
    val NoOpCallback: (String) -> Unit = {}
    const val DEFAULT_VALUE = 0
}
