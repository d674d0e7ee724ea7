/*
 * Creates one EventHandlerMapper on the first get() and hands back that same instance afterwards.
 */
package ir.dorravo.parcel

import ir.dorravo.internal.utils.common.di.Provider

internal object EventHandlerMapperProvider : Provider<EventHandlerMapper> {
    private var mapper: EventHandlerMapper? = null

    override fun get(): EventHandlerMapper = mapper ?: EventHandlerMapper().also { mapper = it }
}
