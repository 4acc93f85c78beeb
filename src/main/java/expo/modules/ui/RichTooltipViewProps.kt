package expo.modules.ui

import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Record filled from JS through RichTooltipViewPropsDescriptor (fields in its index order).
 */
data class RichTooltipViewProps(
    var containerColor: MutableState<Color?> = mutableStateOf(null),
    var contentColor: MutableState<Color?> = mutableStateOf(null),
    var titleContentColor: MutableState<Color?> = mutableStateOf(null),
    var actionContentColor: MutableState<Color?> = mutableStateOf(null),
    var modifiers: MutableState<List<Map<String, Any?>>> = mutableStateOf(emptyList()),
)
