package expo.modules.ui.icon

import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import expo.modules.ui.graphics.ImageSource

/**
 * Record filled from JS through IconPropsMeta (fields in its index order).
 */
data class IconProps(
    var source: MutableState<ImageSource?> = mutableStateOf(null),
    var tint: MutableState<Color?> = mutableStateOf(null),
    var inheritTint: MutableState<Boolean> = mutableStateOf(true),
    var size: MutableState<Int?> = mutableStateOf(null),
    var contentDescription: MutableState<String?> = mutableStateOf(null),
    var modifiers: MutableState<List<Map<String, Any?>>> = mutableStateOf(emptyList()),
)
