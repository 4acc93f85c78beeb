/*
 * Value holder for a rendering area's width, height, density and optional system insets, with
 * equality, hashing and text written by hand.
 */
package app.ads

import app.insets.Thunk

internal class RenderingContainer(
    val width: Int,
    val height: Int,
    val density: Float,
    val systemInsets: Thunk? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderingContainer) return false
        // Density is matched with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with the density hash.
        return width == other.width &&
            height == other.height &&
            density.compareTo(other.density) == 0 &&
            systemInsets == other.systemInsets
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + density.hashCode()
        // window insets are always null and contribute 0
        result = 31 * result
        // Absent system insets add 0, so containers without insets still hash alike.
        result = 31 * result + (systemInsets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RenderingContainer(width=$width, height=$height, density=$density" +
            ", windowInsets=null, systemInsets=$systemInsets)"
    }
}
