package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through AlertDialogColorsAccessor (fields in its index order).
 */
data class AlertDialogColors(
    var containerColor: Color? = null,
    var iconContentColor: Color? = null,
    var titleContentColor: Color? = null,
    var textContentColor: Color? = null,
)
