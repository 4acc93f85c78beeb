package pager

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import app.shared.util.AppUtils
import content.PageContent
import kotlinx.coroutines.CoroutineScope
import lazylayout.LayoutSemanticState

// The pieces of the pager layout (AppUtils.PagerLayout). Compose's own pager keeps them internal, so
// they stand here in plain form: nothing in the app lays out a pager yet, and the measurer places no
// pages.

/** Compose's PageSize. */
typealias PageSizeSpec = androidx.compose.foundation.pager.PageSize

/** A pager's state: its page count and what its layout modifiers, prefetch and gestures read. */
class PagerStateHolder(pageCount: Int) {
    var pageCount by mutableIntStateOf(pageCount)
    val beyondBoundsInfo = Any()
    val remeasureModifier: Modifier = Modifier
    val layoutAwaitModifier: Modifier = Modifier
    val interactionSource = MutableInteractionSource()
    val prefetchState: Any? = null
}

/** The pager's page count (kinds 0 and 1: the item provider's and the measurer's). */
class PagerStateCallback(private val state: PagerStateHolder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.pageCount
}

/** The pages: their content, keys and count. */
class PagerIntervalContent(val content: PageContent?, val key: Any?, val pageCount: Int)

class PagerItemProvider(val content: PagerIntervalContent, val state: PagerStateHolder)

class PagerMeasurer(
    val state: PagerStateHolder,
    val orientation: Orientation,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val pageSpacing: Float,
    val pageSize: PageSizeSpec,
    val itemProvider: Any?,
    val pageCount: () -> Any?,
    val verticalAlignment: Alignment.Vertical,
    val horizontalAlignment: Alignment.Horizontal,
    val beyondViewportPageCount: Int,
    val snapPosition: SnapPosition,
    val coroutineScope: CoroutineScope,
) : MeasurePolicy {
    /** Takes the whole space it is given. */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.maxWidth.takeIf { constraints.hasBoundedWidth } ?: constraints.minWidth,
            constraints.maxHeight.takeIf { constraints.hasBoundedHeight } ?: constraints.minHeight) {}
}

class PagerSemanticState(val state: PagerStateHolder, val isVertical: Boolean) : LayoutSemanticState

class PagerFling(val flingBehavior: TargetedFlingBehavior, val state: PagerStateHolder)

/** Brings a page into view as the default spec does. */
class PagerViewportSpec(val state: PagerStateHolder, val defaultSpec: BringIntoViewSpec, val layoutDirection: LayoutDirection) : BringIntoViewSpec by defaultSpec

class PagerBeyondBoundsState(val state: PagerStateHolder, val beyondViewportPageCount: Int)

/** The pager's semantics (kind 0): nothing more than the node's own. */
class PagerSemanticsBlock(private val kind: Int, val state: PagerStateHolder, val scope: CoroutineScope, val isVertical: Boolean) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit
}

/** Composes the pager layout again with the same arguments. */
class PagerRestart(
    private val modifier: Modifier,
    private val state: PagerStateHolder,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val orientation: Orientation,
    private val flingBehavior: TargetedFlingBehavior,
    private val userScrollEnabled: Boolean,
    private val overscrollEffect: OverscrollEffect,
    private val beyondViewportPageCount: Int,
    private val pageSpacing: Float,
    private val pageSize: PageSizeSpec,
    private val pageNestedScrollConnection: androidx.compose.ui.input.nestedscroll.NestedScrollConnection,
    private val horizontalAlignment: Alignment.Horizontal,
    private val verticalAlignment: Alignment.Vertical,
    private val snapPosition: SnapPosition,
    private val pageContent: PageContent,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AppUtils.PagerLayout(
            modifier, state, contentPadding, reverseLayout, orientation, flingBehavior, userScrollEnabled, overscrollEffect,
            beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, horizontalAlignment, verticalAlignment,
            snapPosition, pageContent, composer as androidx.compose.runtime.Composer,
            runtime.ChangedFlags.update(changed or 1), runtime.ChangedFlags.update(changed1),
        )
        return Unit
    }
}
