/*
 * Pins down how ChannelResult's three kinds behave (success, failure and closed): whether each
 * counts as closed, what exceptionOrNull gives, and what getOrThrow returns or throws. It also
 * checks that closed results are equal by their cause. A last test checks maxOrNull on float
 * lists. assertThrows is a local helper that runs a block and returns what it threw.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class ChannelResultTest {

    /**
     * Returns the throwable so callers can test its identity; fail() is a Java void method, so
     * Kotlin needs the throw after it to end the function without a value.
     */
    private fun assertThrows(expected: Class<out Throwable>, block: () -> Unit): Throwable {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("got $e", expected.isInstance(e))
            return e
        }
        fail("nothing thrown")
        throw AssertionError()
    }

    @Test
    fun valuesAreNotClosedAndAreReturned() {
        val value = ChannelResult.success("a")
        assertFalse(value.isClosed)
        assertEquals("a", value.getOrThrow())
        assertNull(value.exceptionOrNull())

        // A null success is still a value: it is not closed, and getOrThrow returns null rather
        // than throwing.
        val nullValue = ChannelResult.success<String?>(null)
        assertFalse(nullValue.isClosed)
        assertNull(nullValue.getOrThrow())
    }

    @Test
    fun failureIsNotClosedAndThrowsIllegalState() {
        // A failure carries no cause, yet getOrThrow throws IllegalStateException.
        val failed = ChannelResult.failure<String>()
        assertFalse(failed.isClosed)
        assertNull(failed.exceptionOrNull())
        assertThrows(IllegalStateException::class.java) { failed.getOrThrow() }
    }

    @Test
    fun closedRethrowsItsCauseOrIllegalState() {
        val cause = RuntimeException("boom")
        val closed = ChannelResult.closed<String>(cause)
        assertTrue(closed.isClosed)
        assertSame(cause, closed.exceptionOrNull())
        assertSame(cause, assertThrows(RuntimeException::class.java) { closed.getOrThrow() })

        // Closed with no cause, getOrThrow falls back to IllegalStateException.
        val closedPlain = ChannelResult.closed<String>(null)
        assertTrue(closedPlain.isClosed)
        assertNull(closedPlain.exceptionOrNull())
        assertThrows(IllegalStateException::class.java) { closedPlain.getOrThrow() }
    }

    @Test
    fun closedResultsAreEqualByCause() {
        val cause = RuntimeException()
        assertEquals(ChannelResult.closed<String>(cause), ChannelResult.closed<String>(cause))
        assertEquals(ChannelResult.closed<String>(null), ChannelResult.closed<String>(null))
        assertEquals(ChannelResult.closed<String>(null).hashCode(), ChannelResult.closed<String>(null).hashCode())
        // Two distinct RuntimeException objects are unequal under Throwable's identity equals, so
        // the closed results differ too.
        assertNotEquals(ChannelResult.closed<String>(cause), ChannelResult.closed<String>(RuntimeException()))
    }

    @Test
    fun maxOrNullOfFloats() {
        // An empty list gives null; with all negatives the result is -0.5, the largest, not the
        // one of largest magnitude.
        assertNull(emptyList<Float>().maxOrNull())
        assertEquals(7.5f, listOf(1f, 7.5f, 3f).maxOrNull())
        assertEquals(-0.5f, listOf(-3f, -0.5f, -10f).maxOrNull())
    }
}
