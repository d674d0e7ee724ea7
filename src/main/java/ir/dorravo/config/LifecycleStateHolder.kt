/*
 * Holds one LifecycleState, created along with the holder.
 */
package ir.dorravo.config

import android.content.Context
import ir.dorravo.internal.utils.common.LifecycleState

internal class LifecycleStateHolder(context: Context) {
    val lifecycleState: LifecycleState = LifecycleState()
}
