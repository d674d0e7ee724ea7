/*
 * Creates one Authentication on first get(); setting the public instance to null forces a fresh
 * one.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.di.Provider

internal object AuthenticationHolder : Provider<Authentication> {
    var instance: Authentication? = null
    override fun get(): Authentication {
        if (instance == null) {
            instance = Authentication()
        }
        return instance!!
    }
}
