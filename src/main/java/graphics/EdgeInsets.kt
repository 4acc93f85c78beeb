package graphics

import android.graphics.Insets

/** Insets of four edges, in px. */
class EdgeInsets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    fun toPlatform(): Insets = Insets.of(left, top, right, bottom)

    companion object {
        @JvmStatic
        fun of(left: Int, top: Int, right: Int, bottom: Int): EdgeInsets = EdgeInsets(left, top, right, bottom)

        @JvmStatic
        fun fromPlatform(insets: Insets): EdgeInsets = EdgeInsets(insets.left, insets.top, insets.right, insets.bottom)
    }
}
