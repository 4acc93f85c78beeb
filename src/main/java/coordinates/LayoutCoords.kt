package coordinates

/** A laid-out node's coordinates; offsets are packed in Longs (Compose's Offset). */
interface LayoutCoords {
    fun isAttached(): Boolean

    /** [offset] in [source]'s coordinates, in these coordinates. */
    fun positionOf(source: LayoutCoords, offset: Long): Long

    /** Where this node's origin lies in the root. */
    fun positionInRoot(): Long
}
