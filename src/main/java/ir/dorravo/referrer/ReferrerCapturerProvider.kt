/*
 * Lazily builds one ReferrerCapturer from ComponentRegistry's referrerComponent and reuses it
 * through the single instance. The ReferrerSource is shared through StampBase and created here
 * only when none has been set yet.
 */
package ir.dorravo.referrer

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal class ReferrerCapturerProvider private constructor() : Provider<ReferrerCapturer> {
    private var capturer: ReferrerCapturer? = null

    /**
     * Synchronized, so concurrent first calls build only one capturer and one source.
     */
    @Synchronized
    override fun get(): ReferrerCapturer {
        if (capturer == null) {
            val referrerComponent = ComponentRegistry.referrerComponent
            if (StampBase.referrerSource == null) {
                StampBase.referrerSource = ReferrerSource(referrerComponent.metrixStorage())
            }
            capturer = ReferrerCapturer(
                referrerComponent.context(),
                StampBase.referrerSource!!,
                referrerComponent.referrerLifecycle()
            )
        }
        return capturer!!
    }

    companion object {
        val instance = ReferrerCapturerProvider()
    }
}
