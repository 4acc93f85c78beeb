package expo.modules.ui

import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback

/**
 * Record filled from JS through SyncSwitchPropsDescriptor (fields in its index order).
 */
data class SyncSwitchProps(
    var isOn: ObservableState? = null,
    var onCheckedChangeSync: WorkletCallback? = null,
    var enabled: Boolean = true,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
