package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement as ComposeArrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import runtime.ComposeOps

/** Compose's composer members and statics under the names MultiLambda uses. */
internal fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

internal fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

internal val Composer.compoundKey: Int get() = compoundKeyHash

internal fun app.internal.ComposerOps.mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

internal fun app.internal.ComposerOps.update(value: Any?, setter: Function2<Any?, Any?, Unit>, composer: Composer) = ComposeOps.set(value, setter, composer)

internal fun app.internal.ComposerOps.updateKeyHash(composer: Composer, block: Function1<Any?, Unit>) = ComposeOps.applyOnAttach(composer, block)

/** [dp] in whole pixels. */
internal fun MeasureScope.roundToPx(dp: Float): Int = Dp(dp).roundToPx()

/** layout(width, height, alignmentLines) { place }. */
internal fun MeasureScope.layoutWithLines(width: Int, height: Int, lines: Map<out AlignmentLine, Int>, place: (Placeable.PlacementScope) -> Unit): MeasureResult =
    layout(width, height, lines.mapKeys { it.key as AlignmentLine }) { place(this) }

/** layout(width, height) { place }. */
internal fun MeasureScope.layout(width: Int, height: Int, place: app.layout.ItemPlacer): MeasureResult = layout(width, height) { place(this) }

internal fun OffsetMapping.toOriginal(offset: Int): Int = transformedToOriginal(offset)

/** The constraints themselves (the shrunk build reads a boxed value's content). */
internal val Constraints.value: Constraints get() = this

/** Constraints.copy with [defaults] saying which sizes keep [c]'s (bits 0–3: min width, max width, min height, max height). */
internal fun Constraints.Companion.copy(c: Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Constraints =
    c.copy(
        if (defaults and 1 != 0) c.minWidth else minWidth,
        if (defaults and 2 != 0) c.maxWidth else maxWidth,
        if (defaults and 4 != 0) c.minHeight else minHeight,
        if (defaults and 8 != 0) c.maxHeight else maxHeight,
    )

/** Dp equality as Compose compares dp (NaN equals NaN). */
internal fun Dp.Companion.isEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0

