package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through PullToRefreshIndicatorPropsDescriptor (fields in its index order).
 */
data class PullToRefreshIndicatorProps(
    var color: Color? = null,
    var containerColor: Color? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
