/*
 * Lazily creates the ReferrerLifecycle on the first get(); ReferrerComponentImpl reads and fills
 * the same lifecycle field, so both return one object.
 */
package ir.dorravo.referrer.lifecycle

import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.referrer.internal.ReferrerLifecycle

internal object ReferrerLifecycleProvider : Provider<ReferrerLifecycle> {
    var lifecycle: ReferrerLifecycle? = null

    override fun get(): ReferrerLifecycle {
        if (lifecycle == null) {
            lifecycle = ReferrerLifecycle()
        }
        return lifecycle!!
    }
}
