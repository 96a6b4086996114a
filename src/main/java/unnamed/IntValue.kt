/*
 * Wraps a fixed Int as an IntHandle whose dispose does nothing.
 */
package unnamed

private class IntValue(private val value: Int) : IntHandle {
    override fun dispose() {}

    override fun get() = value
}
