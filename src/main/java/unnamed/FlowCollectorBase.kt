/*
 * Gives subclasses a Flow whose collect wraps the caller's collector in kotlinx.coroutines'
 * internal SafeCollector, which this file can reach only through the file-level suppression, then
 * runs doCollect with it and releases its intercepted continuation even if doCollect throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

public abstract class FlowCollectorBase<T> : Flow<T> {

    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            doCollect(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * 将collector用于实际的收集数据
     */
    public abstract suspend fun doCollect(collector: FlowCollector<T>)
}
