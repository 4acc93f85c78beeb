package expo.modules.ui

import android.graphics.Color

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class SliderColors(
    var thumbColor: Color? = null,
    var activeTrackColor: Color? = null,
    var inactiveTrackColor: Color? = null,
    var activeTickColor: Color? = null,
    var inactiveTickColor: Color? = null,
    var disabledThumbColor: Color? = null,
    var disabledActiveTrackColor: Color? = null,
    var disabledInactiveTrackColor: Color? = null,
    var disabledActiveTickColor: Color? = null,
    var disabledInactiveTickColor: Color? = null,
)
