package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through NavigationBarItemColorsBridge (fields in its index order).
 */
data class NavigationBarItemColors(
    var selectedIconColor: Color? = null,
    var selectedTextColor: Color? = null,
    var selectedIndicatorColor: Color? = null,
    var unselectedIconColor: Color? = null,
    var unselectedTextColor: Color? = null,
    var disabledIconColor: Color? = null,
    var disabledTextColor: Color? = null,
)
