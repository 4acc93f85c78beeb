package expo.modules.ui

import android.graphics.Color

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class CardColors(
    var containerColor: Color? = null,
    var contentColor: Color? = null,
)
