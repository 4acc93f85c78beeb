package expo.modules.ui

import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Record filled from JS through SnackbarPropsBridge (fields in its index order).
 */
data class SnackbarViewProps(
    var containerColor: MutableState<Color?> = mutableStateOf(null),
    var contentColor: MutableState<Color?> = mutableStateOf(null),
    var actionContentColor: MutableState<Color?> = mutableStateOf(null),
    var dismissActionContentColor: MutableState<Color?> = mutableStateOf(null),
    var actionOnNewLine: MutableState<Boolean> = mutableStateOf(false),
    var modifiers: MutableState<List<Map<String, Any?>>> = mutableStateOf(emptyList()),
)
