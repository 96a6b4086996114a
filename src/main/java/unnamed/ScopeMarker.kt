/*
 * Marker interface that only extends BaseMarker and declares no members itself.
 */
package unnamed

interface ScopeMarker : BaseMarker
