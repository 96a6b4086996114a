/*
 * Checks FlowCollectorBase, whose subclasses emit from doCollect: emissions reach the collector in
 * order, and an emit from another coroutine context is refused with kotlinx's flow-invariant
 * IllegalStateException.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class FlowCollectorBaseTest {

    @Test
    fun emissionsReachTheCollector() = runBlocking {
        val flow = object : FlowCollectorBase<Int>() {
            override suspend fun doCollect(collector: FlowCollector<Int>) {
                collector.emit(1)
                collector.emit(2)
            }
        }
        assertEquals(listOf(1, 2), flow.toList())
    }

    @Test
    fun emittingFromAnotherContextIsRefused() = runBlocking {
        val flow = object : FlowCollectorBase<Int>() {
            override suspend fun doCollect(collector: FlowCollector<Int>) {
                // withContext(Dispatchers.IO) moves the emit to another context, which the flow is
                // expected to reject.
                withContext(Dispatchers.IO) { collector.emit(1) }
            }
        }
        try {
            flow.toList()
            fail("emission from another context was accepted")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("Flow invariant is violated"))
        }
    }
}
