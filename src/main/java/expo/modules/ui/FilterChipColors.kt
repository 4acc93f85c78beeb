package expo.modules.ui

import android.graphics.Color

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class FilterChipColors(
    var containerColor: Color? = null,
    var labelColor: Color? = null,
    var iconColor: Color? = null,
    var selectedContainerColor: Color? = null,
    var selectedLabelColor: Color? = null,
    var selectedLeadingIconColor: Color? = null,
    var selectedTrailingIconColor: Color? = null,
)
