package expo.modules.ui

import expo.modules.ui.convertibles.ContentAlignment

/**
 * Record filled from JS through PullToRefreshBoxPropsDescriptor (fields in its index order).
 */
data class PullToRefreshBoxProps(
    var isRefreshing: Boolean = false,
    var contentAlignment: ContentAlignment? = null,
    var indicator: PullToRefreshIndicatorProps = PullToRefreshIndicatorProps(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
