/*
 * Synchronized lazy holder. It builds one LastSessionEndTimeStore over the storage from the
 * referrer component and hands back that same instance on every later call.
 */
package ir.dorravo.session

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

object LastSessionEndTimeProvider : Provider<LastSessionEndTimeStore> {
    private var cachedStore: LastSessionEndTimeStore? = null

    @Synchronized
    override fun get(): LastSessionEndTimeStore {
        if (cachedStore != null)
            return cachedStore!!

        val referrerComponent = ComponentRegistry.referrerComponent
        val metrixStorage = referrerComponent.metrixStorage()

        cachedStore = LastSessionEndTimeStore(metrixStorage)

        return cachedStore!!
    }

}
