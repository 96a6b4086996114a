package unnamed

/**
 * All the work is delegated to IterableAggregates.maxOfFloats, which receives this iterable as its
 * input.
 */
public fun Iterable<Float>.maxOrNull(): Float? {
    return IterableAggregates.maxOfFloats(this)
}
