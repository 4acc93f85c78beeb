package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through NavigationBarPropsAccessor (fields in its index order).
 */
data class NavigationBarProps(
    var containerColor: Color? = null,
    var contentColor: Color? = null,
    var tonalElevation: Float? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
