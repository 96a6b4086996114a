package unnamed

object IterableAggregates {
    /**
     * 最大值，空集合返回 null
     */
    fun maxOfFloats(values: Iterable<Float>): Float? {
        val iterator = values.iterator()
        if (!iterator.hasNext()) return null
        var max = iterator.next()
        while (iterator.hasNext()) {
            max = maxOf(max, iterator.next())
        }
        return max
    }
}
