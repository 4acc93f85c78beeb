package expo.modules.ui

import android.graphics.Color

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class CardBorder(
    var width: Float = 1f,
    var color: Color? = null,
)
