/*
 * Declares a disposable handle that yields an Int value.
 */
package unnamed

interface IntHandle {
    fun dispose()

    fun get(): Int
}
