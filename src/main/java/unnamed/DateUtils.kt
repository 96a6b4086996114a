/*
 * Computes the number of whole days between two millisecond timestamps, in either order.
 */
package unnamed

object DateUtils {
    /** 两个时刻之间相隔的整天数 */
    fun daysBetween(a: Long, b: Long): Int = (Math.abs(a - b) / 86_400_000L).toInt()
}
