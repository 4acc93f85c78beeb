package appbar

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/** A child's place in the stack header's app bar. */
typealias BarParams = AppBarLayout.LayoutParams

/** The bar that collapses a MEDIUM or LARGE header's title as the content scrolls. */
typealias CollapsingBar = CollapsingToolbarLayout

/** A child's place in the collapsing bar; collapseMode 1 pins it. */
typealias CollapsingBarParams = CollapsingToolbarLayout.LayoutParams
