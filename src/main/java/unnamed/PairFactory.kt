/*
 * Builds a Pair holding the two arguments in the given order.
 */
package unnamed

/**
 * 创建Pair
 */
fun <A, B> pairOf(first: A, second: B): Pair<A, B> {
    return Pair(first, second)
}
