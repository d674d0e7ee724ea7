/*
 * Supplies the referrer module's dependencies. Context and storage come from the internal
 * component, while the Referrer and ReferrerLifecycle are created once and kept in shared holder
 * fields, so other code reading those fields sees the same objects.
 */
package ir.dorravo.referrer.component

import android.content.Context
import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.ReferrerCapturer
import ir.dorravo.referrer.ReferrerCapturerProvider
import ir.dorravo.referrer.ReferrerHolder
import ir.dorravo.referrer.ReferrerSource
import ir.dorravo.referrer.StampBase
import ir.dorravo.referrer.di.ReferrerComponent
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.referrer.lifecycle.ReferrerLifecycleProvider

internal class ReferrerComponentImpl : ReferrerComponent {
    override fun context(): Context = ComponentRegistry.metrixInternalComponent.context()
    override fun metrixStorage(): MetrixStorage = ComponentRegistry.metrixInternalComponent.metrixStorage()
    /**
     * Locks this component instance. It first ensures StampBase holds a ReferrerSource built on
     * the internal storage, reusing one already set elsewhere, then wraps that source in the
     * Referrer.
     */
    @Synchronized
    override fun referrer(): Referrer {
        if (ReferrerHolder.instance == null) {
            if (StampBase.referrerSource == null) {
                StampBase.referrerSource = ReferrerSource(ComponentRegistry.metrixInternalComponent.metrixStorage())
            }
            ReferrerHolder.instance = Referrer(StampBase.referrerSource!!)
        }
        return ReferrerHolder.instance!!
    }

    /**
     * Delegates on each call; no caching happens here.
     */
    override fun referrerCapturer(): ReferrerCapturer {
        return ReferrerCapturerProvider.instance.get()
    }

    @Synchronized
    override fun referrerLifecycle(): ReferrerLifecycle {
        if (ReferrerLifecycleProvider.lifecycle == null) {
            ReferrerLifecycleProvider.lifecycle = ReferrerLifecycle()
        }
        return ReferrerLifecycleProvider.lifecycle!!
    }

    companion object
}
