package expo.modules.ui

import android.graphics.Color
import expo.modules.ui.state.ObservableState

/**
 * Record filled from JS through ContainedLoadingIndicatorPropsAccessor (fields in its index order).
 */
data class ContainedLoadingIndicatorProps(
    var progress: ObservableState? = null,
    var color: Color? = null,
    var containerColor: Color? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
