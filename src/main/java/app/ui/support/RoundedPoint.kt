/*
 * Pairs a packed Long offset with a CornerRounding, defaulting to CornerRounding.Unrounded.
 * Equality compares offsets through N0.Points.b and roundings with ==, the hash is radius hash
 * plus 31 times offset hash, and toString formats the offset with N0.Points.h.
 */
package app.ui.support

import androidx.graphics.shapes.CornerRounding

class RoundedPoint(@JvmField val offset: Long, @JvmField val radius: CornerRounding) {
    /**
     * Uses CornerRounding.Unrounded as the radius when only an offset is given.
     */
    constructor(offset: Long) : this(offset, CornerRounding.Unrounded)

    override fun hashCode(): Int {
        return radius.hashCode() + offset.hashCode() * 31
    }
    override fun equals(other: Any?): Boolean {
        return this === other || (other is RoundedPoint && N0.Points.b(offset, other.offset) && radius == other.radius)
    }
    override fun toString(): String {
        return "PointNRound(o=${N0.Points.h(offset)}, r=$radius)"
    }
}
