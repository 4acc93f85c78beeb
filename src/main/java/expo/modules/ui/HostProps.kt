package expo.modules.ui

import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Record filled from JS through HostPropsAccessor (fields in its index order).
 */
data class HostProps(
    var colorScheme: MutableState<ExpoColorScheme?> = mutableStateOf(null),
    var seedColor: MutableState<Color?> = mutableStateOf(null),
    var layoutDirection: MutableState<ExpoLayoutDirection> = mutableStateOf(ExpoLayoutDirection.LeftToRight),
    var useViewportSizeMeasurement: MutableState<Boolean> = mutableStateOf(false),
    var ignoreSafeAreaKeyboardInsets: MutableState<Boolean> = mutableStateOf(false),
    var matchContentsHorizontal: MutableState<Boolean?> = mutableStateOf(null),
    var matchContentsVertical: MutableState<Boolean?> = mutableStateOf(null),
)
