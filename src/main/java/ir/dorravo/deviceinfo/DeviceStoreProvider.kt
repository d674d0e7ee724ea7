/*
 * Creates one DeviceStore from the referrer component's context on the first get(), and later
 * calls return it until store is set back to null.
 */
package ir.dorravo.deviceinfo

import ir.dorravo.di.ComponentRegistry
import ir.dorravo.internal.utils.common.di.Provider

internal object DeviceStoreProvider : Provider<DeviceStore> {

    var store: DeviceStore? = null

    override fun get(): DeviceStore {
        if (store == null) {
            store = DeviceStore(ComponentRegistry.referrerComponent.context())
        }
        return store!!
    }
}
