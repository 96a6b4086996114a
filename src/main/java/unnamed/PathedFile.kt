/*
 * Adds nothing to FileBase and passes file, parent and name straight through.
 */
package unnamed

import java.io.File

class PathedFile(file: File, parent: File?, name: String?) : FileBase(file, parent, name) {

}
