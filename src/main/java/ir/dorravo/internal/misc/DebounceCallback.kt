/*
 * Runs the state's callback only while state.key still equals the key this instance captured.
 */
package ir.dorravo.internal.misc

internal class DebounceCallback(
    private val state: DebounceState,
    private val expectedKey: String,
) : () -> Unit {

    override fun invoke() {
        if (state.key == expectedKey)
            state.callback?.let { it() }
    }
}
