package expo.modules.ui

import android.graphics.Color
import expo.modules.ui.state.ObservableState

/**
 * Record filled from JS through LoadingIndicatorPropsDescriptor (fields in its index order).
 */
data class LoadingIndicatorProps(
    var progress: ObservableState? = null,
    var color: Color? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
