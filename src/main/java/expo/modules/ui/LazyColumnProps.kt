package expo.modules.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import expo.modules.kotlin.types.Either
import expo.modules.ui.convertibles.HorizontalAlignment
import expo.modules.ui.convertibles.VerticalArrangementCustom
import expo.modules.ui.convertibles.VerticalArrangementDefault

/**
 * Record filled from JS through LazyColumnPropsBinding (fields in its index order).
 */
data class LazyColumnProps(
    var verticalArrangement: MutableState<Either<VerticalArrangementDefault, VerticalArrangementCustom>?> = mutableStateOf(null),
    var horizontalAlignment: MutableState<HorizontalAlignment?> = mutableStateOf(null),
    var contentPadding: MutableState<ContentPadding?> = mutableStateOf(null),
    var modifiers: MutableState<List<Map<String, Any?>>> = mutableStateOf(emptyList()),
)
