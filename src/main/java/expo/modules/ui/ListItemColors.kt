package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through ListItemColorsAccessor (fields in its index order).
 */
data class ListItemColors(
    var containerColor: Color? = null,
    var contentColor: Color? = null,
    var leadingContentColor: Color? = null,
    var trailingContentColor: Color? = null,
    var supportingContentColor: Color? = null,
    var overlineContentColor: Color? = null,
)
