package unnamed

// The explicit import takes precedence over this package's own maxOrNull, so the call below
// reaches the standard library's.
import kotlin.collections.maxOrNull

/**
 * All the work is delegated to the standard library's maxOrNull, which receives this iterable as
 * its input.
 */
public fun Iterable<Float>.maxOrNull(): Float? {
    return this.maxOrNull()
}
