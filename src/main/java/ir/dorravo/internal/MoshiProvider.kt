/*
 * Creates one MetrixMoshi on the first get() call and returns that same instance on later calls.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.di.Provider

internal object MoshiProvider : Provider<MetrixMoshi> {
    private var moshi: MetrixMoshi? = null

    override fun get(): MetrixMoshi {
        if (moshi == null) {
            moshi = MetrixMoshi()
        }
        return moshi!!
    }
}
