/*
 * Creates one MetrixStorage on the first get() call from the shared MetrixMoshi and
 * ContextProvider's context, then returns that same instance on later calls.
 */
package ir.dorravo.internal

import ir.dorravo.internal.holder.ContextProvider
import ir.dorravo.internal.utils.common.di.Provider

internal object StorageProvider : Provider<MetrixStorage> {
    private var storage: MetrixStorage? = null

    override fun get(): MetrixStorage {
        if (storage == null) {
            storage = MetrixStorage(
                moshi = MoshiProvider.get(),
                context = ContextProvider.get()
            )
        }
        return storage!!
    }
}
