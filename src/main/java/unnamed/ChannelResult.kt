package unnamed

/**
 * Result of a channel operation: a received value, a failure, or a closed channel.
 */
@JvmInline
public value class ChannelResult<out T>
@PublishedApi
internal constructor(
    private val holder: Any?
) {
    /**
     * Returns `true` if this instance represents a closed channel.
     */
    public val isClosed: Boolean get() = holder is Closed

    /**
     * Returns the close cause if the channel was closed, or `null` otherwise.
     */
    public fun exceptionOrNull(): Throwable? = (holder as? Closed)?.cause

    /**
     * Returns the received element; otherwise throws the close cause, or an [IllegalStateException] if there is none.
     */
    @Suppress("UNCHECKED_CAST")
    public fun getOrThrow(): T {
        // Closed extends Failed, so anything that is not a Failed, including null, is a received
        // element.
        if (holder !is Failed) return holder as T
        // Only a closed result with a non-null cause rethrows that cause. A plain failure, or a
        // close with no cause, falls through to the IllegalStateException.
        if (holder is Closed && holder.cause != null) throw holder.cause
        throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $holder")
    }

    override fun toString(): String =
        when (holder) {
            is Closed -> holder.toString()
            else -> "Value($holder)"
        }

    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    internal class Closed(
        @JvmField val cause: Throwable?
    ) : Failed() {
        /**
         * Equality depends only on the cause, so closed results with the same cause compare equal.
         */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * A null cause hashes to 0.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    public companion object {
        /**
         * Every failure() result shares this single Failed instance.
         */
        private val failed = Failed()

        @PublishedApi
        internal fun <T> success(value: T): ChannelResult<T> =
            ChannelResult(value)

        @PublishedApi
        internal fun <T> failure(): ChannelResult<T> =
            ChannelResult(failed)

        @PublishedApi
        internal fun <T> closed(cause: Throwable?): ChannelResult<T> =
            ChannelResult(Closed(cause))
    }
}
