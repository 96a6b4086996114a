/*
 * Holds a file together with an optional parent directory and an optional name, and is open for
 * subclassing.
 */
package unnamed

import java.io.File

open class FileBase(val file: File, val parent: File?, val name: String?)
