package expo.modules.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Record filled from JS through RnHostViewPropsDescriptor (fields in its index order).
 */
data class RNHostViewProps(
    var matchContents: MutableState<Boolean?> = mutableStateOf(null),
    var expoInternalSizeFromChildren: MutableState<Boolean?> = mutableStateOf(null),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
