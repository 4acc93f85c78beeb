/*
 * Builds a stack header that nests its toolbar inside a collapsing bar, for the medium and large
 * header types. The toolbar gets no elevation, full width, the theme's action bar height and
 * collapse mode 1. init then chooses a style attribute and a height attribute by type, creates the
 * collapsing bar with them, puts the toolbar inside it and adds the bar to this layout.
 */
package app.dispatch2

import android.content.Context
import android.view.ViewGroup
import appbar.BarParams
import appbar.CollapsingBar
import appbar.CollapsingBarParams
import com.google.android.material.appbar.MaterialToolbar
import kotlin.Pair
import stackheader.StackHeaderType
import theme.ThemeUtils

class CollapsingHeaderView(context: Context, val type: StackHeaderType) : StackHeaderAppBarLayout(context) {
    override val toolbar: MaterialToolbar = MaterialToolbar(context, null).apply {
        elevation = 0F
        layoutParams = CollapsingBarParams(ViewGroup.LayoutParams.MATCH_PARENT, ThemeUtils.resolveDimension(android.R.attr.actionBarSize, context)).apply {
            collapseMode = 1
        }
    }

    internal val collapsingToolbarLayout: CollapsingBar

    init {
        // Any ordinal other than 1 or 2 throws IllegalStateException here, before the MEDIUM/LARGE
        // check below is reached.
        val (ctl_layout_id, ctl_height_id) = when (type.ordinal) {
            1 -> Pair(2130968854, 2130968853)
            2 -> Pair(2130968852, 2130968851)
            else -> error("[RNScreens] Invalid header mode.")
        }
        collapsingToolbarLayout = CollapsingBar(context, null, ctl_layout_id).apply {
            val size = ThemeUtils.resolveDimension(ctl_height_id, context)
            layoutParams = BarParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            addView(this@CollapsingHeaderView.toolbar)
        }
        if (type != StackHeaderType.MEDIUM && type != StackHeaderType.LARGE) {
            throw IllegalArgumentException("[RNScreens] Collapsing StackHeaderAppBarLayout must be MEDIUM or LARGE type.")
        }
        addView(collapsingToolbarLayout)
    }
}
