/*
 * Base for channel flow operators that read from an upstream flow. Subclasses implement
 * collectFlow, and collect calls it directly in the collector's coroutine when it can. Otherwise
 * it falls back to the channel-based path of ChannelFlow, where collectTo feeds the producer scope
 * through a SendingCollector, so both paths run the same collectFlow.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Channel flow that collects the upstream [flow] through [collectFlow].
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    abstract suspend fun collectFlow(collector: FlowCollector<T>)
    
    public override suspend fun collect(collector: FlowCollector<T>) {
        /*
            Check for fast-paths when we know the context/capacity are OK and no extra transformations need
            to be done.
         */
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // The fast path is taken only when no buffer was requested, because any other capacity
            // needs a channel.
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // Adding this operator's context changes nothing, so upstream runs straight in the
            // caller with no channel and no context switch.
            if (newContext == collectContext) return collectFlow(collector)
            // Here the dispatcher is the same but other context elements differ. The context is
            // switched without redispatching, and the collector is wrapped so emissions run back
            // in the caller's context.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        // slow-path
        super.collect(collector)
    }
    
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) = withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext), block = { collectFlow(it) })
    
    public final override suspend fun collectTo(scope: ProducerScope<T>) = collectFlow(SendingCollector(scope))
    public override fun toString(): String = "$flow -> ${super.toString()}"
}
