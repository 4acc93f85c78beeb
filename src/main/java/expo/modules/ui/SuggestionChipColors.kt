package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through SuggestionChipColorsAccessor (fields in its index order).
 */
class SuggestionChipColors {
    var containerColor: Color? = null
    var labelColor: Color? = null
    var iconContentColor: Color? = null
}
