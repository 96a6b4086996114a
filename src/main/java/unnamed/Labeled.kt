/*
 * Combines Container and Element and requires each implementation to supply a string label.
 */
package unnamed

interface Labeled<T> : Container, Element {
    fun label(): String
}
