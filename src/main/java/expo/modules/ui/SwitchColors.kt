package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through SwitchColorsBridge (fields in its index order).
 */
data class SwitchColors(
    var checkedThumbColor: Color? = null,
    var checkedTrackColor: Color? = null,
    var checkedBorderColor: Color? = null,
    var checkedIconColor: Color? = null,
    var uncheckedThumbColor: Color? = null,
    var uncheckedTrackColor: Color? = null,
    var uncheckedBorderColor: Color? = null,
    var uncheckedIconColor: Color? = null,
    var disabledCheckedThumbColor: Color? = null,
    var disabledCheckedTrackColor: Color? = null,
    var disabledCheckedBorderColor: Color? = null,
    var disabledCheckedIconColor: Color? = null,
    var disabledUncheckedThumbColor: Color? = null,
    var disabledUncheckedTrackColor: Color? = null,
    var disabledUncheckedBorderColor: Color? = null,
    var disabledUncheckedIconColor: Color? = null,
)
