/*
 * Shared debounce state holding the latest key and callback, plus debounceTime.
 */
package ir.dorravo.internal.misc

import ir.dorravo.internal.utils.common.Time

internal class DebounceState(val debounceTime: Time) {
    var key: String = ""
    var callback: (() -> Unit)? = null
}
