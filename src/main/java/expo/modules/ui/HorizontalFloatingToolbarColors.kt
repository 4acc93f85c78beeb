package expo.modules.ui

import android.graphics.Color

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class HorizontalFloatingToolbarColors(
    var toolbarContainerColor: Color? = null,
    var toolbarContentColor: Color? = null,
    var fabContainerColor: Color? = null,
    var fabContentColor: Color? = null,
)
