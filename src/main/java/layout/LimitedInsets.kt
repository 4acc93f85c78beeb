package layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * insets on the given sides only, sides as Compose's WindowInsetsSides bits: left 8 in left-to-right
 * and 2 in right-to-left, right 4 and 1, top 16, bottom 32.
 */
class LimitedInsets(@JvmField val insets: InsetsSource, @JvmField val sides: Int) : InsetsSource {
    private fun has(ltr: Int, rtl: Int, direction: LayoutDirection) =
        sides and (if (direction == LayoutDirection.Ltr) ltr else rtl) != 0

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        if (has(8, 2, layoutDirection)) insets.getLeft(density, layoutDirection) else 0

    override fun getTop(density: Density): Int = if (sides and 16 != 0) insets.getTop(density) else 0

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        if (has(4, 1, layoutDirection)) insets.getRight(density, layoutDirection) else 0

    override fun getBottom(density: Density): Int = if (sides and 32 != 0) insets.getBottom(density) else 0
}
