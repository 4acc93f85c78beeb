/*
 * Shows a container's child views as the items of a Compose LazyColumn or LazyRow. LazyListView
 * holds what both lists share: the scroll state, the item count, and a coroutine scope that
 * Content captures and scrollToItem later launches on. Content wraps the children in a
 * ChildContainer that maps each index to its child view. Each subclass's List then turns its props
 * into arrangement, alignment, padding and modifiers and passes that container to the lazy list.
 * scrollToItem has an effect only after Content has run once, because the coroutine scope is set
 * there.
 */
package expo.modules.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.internal.ItemsView
import app.media.ActionLambda
import app.ui.compose.ComposableScope
import app.ui.props.ComposeViewItem
import app.ui.props.ItemsLoopCoroutineAt
import app.ui.props.ModifierRegistry
import app.ui.views.ChildContainer
import bridge.modules.TimelineSink
import content.ContentScope
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.convertibles.HorizontalAlignment
import expo.modules.ui.convertibles.HorizontalArrangementCustom
import expo.modules.ui.convertibles.HorizontalArrangementDefault
import expo.modules.ui.convertibles.VerticalAlignment
import expo.modules.ui.convertibles.VerticalArrangementCustom
import expo.modules.ui.convertibles.VerticalArrangementDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Expo UI's lazy lists: each child view is an item, composed once it comes into view. */
abstract class LazyListView<P : Any>(context: Context, appContext: TimelineSink) : ExpoComposeView<P>(context, appContext) {
    /**
     * Created with the view rather than remembered, so the scroll position lasts as long as the
     * view object and is the same one read by the lazy list and by scrollToItem.
     */
    val state = LazyListState()

    /** How many items (child views) the list has, kept by ChildChangeListener. */
    val count = ItemsView(0)

    /**
     * Reassigned on every composition and null until the first one.
     */
    private var coroutineScope: CoroutineScope? = null

    @Composable
    override fun Content(scope: ComposableScope) {
        // Keyed on scope, so a new ComposableScope gives a new ContentScope, which also restarts
        // the DisposableEffect below.
        val contentScope = remember(scope) { ContentScope(this, scope) }
        coroutineScope = rememberCoroutineScope()
        // Disposes the previous result and runs again whenever contentScope changes.
        DisposableEffect(contentScope) { ActionLambda(22, contentScope, count).invoke(this) as DisposableEffectResult }
        // The container's size is read from count at this composition. An index whose child is
        // missing or is not an ExpoComposeView yields null instead of an item.
        List(contentScope, ChildContainer(count.count()) { index ->
            (getChildAt(index) as? ExpoComposeView<*>)?.let { ComposeViewItem(scope, it, 0) }
        })
    }

    /** The list over [children]; its items come from ActionLambda kind 24 (column) or 25 (row). */
    @Composable
    abstract fun List(scope: ContentScope, children: ChildContainer)

    /** JS: scrollToItem(index); an index past either end goes to that end. */
    fun scrollToItem(index: Int) {
        // Before the first composition there is no scope, so the call is silently dropped.
        val scope = coroutineScope ?: return
        // Launched on the composition's scope, so the work is cancelled if the list leaves
        // composition.
        scope.launch { ItemsLoopCoroutineAt(count, scope, state, index) }
    }
}

/**
 * Example: start 8, top 4, end 8, bottom 0 gives PaddingValues(8.dp, 4.dp, 8.dp, 0.dp); a null
 * record gives 0 on every side.
 */
private fun padding(padding: ContentPadding?) =
    padding?.let { PaddingValues(it.start.dp, it.top.dp, it.end.dp, it.bottom.dp) } ?: PaddingValues(0.dp)

class LazyColumnView(context: Context, appContext: TimelineSink) : LazyListView<LazyColumnProps>(context, appContext) {
    override val props = LazyColumnProps()

    companion object {
        /** The list's content: one item for each of [children], each its child view composed. */
        @JvmStatic
        fun i(view: LazyColumnView, children: app.ui.views.ChildContainer, scope: androidx.compose.foundation.lazy.LazyListScope) =
            scope.items(children.count) { index -> children.item(index)?.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }

    @Composable
    override fun List(scope: ContentScope, children: ChildContainer) {
        // Reads the value held by the Either. A custom arrangement without spacedBy becomes
        // spacedBy(0.dp), and a null value or TOP falls back to Top.
        val arrangement = when (val value = props.verticalArrangement.value?.value) {
            is VerticalArrangementCustom -> Arrangement.spacedBy((value.spacedBy ?: 0).dp)
            VerticalArrangementDefault.BOTTOM -> Arrangement.Bottom
            VerticalArrangementDefault.CENTER -> Arrangement.Center
            else -> Arrangement.Top
        }
        // A null alignment or START falls back to Start.
        val alignment = when (props.horizontalAlignment.value) {
            HorizontalAlignment.CENTER -> Alignment.CenterHorizontally
            HorizontalAlignment.END -> Alignment.End
            else -> Alignment.Start
        }
        // The false argument is reverseLayout, so items are laid out from the top down.
        LazyColumn(ModifierRegistry.applyModifiers(props.modifiers.value, null, scope.composableScope, scope), state,
            padding(props.contentPadding.value), false, arrangement, alignment) { ActionLambda(24, this@LazyColumnView, children).invoke(this) }
    }
}

class LazyRowView(context: Context, appContext: TimelineSink) : LazyListView<LazyRowProps>(context, appContext) {
    override val props = LazyRowProps()

    companion object {
        /** The list's content: one item for each of [children], each its child view composed. */
        @JvmStatic
        fun i(view: LazyRowView, children: app.ui.views.ChildContainer, scope: androidx.compose.foundation.lazy.LazyListScope) =
            scope.items(children.count) { index -> children.item(index)?.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }

    @Composable
    override fun List(scope: ContentScope, children: ChildContainer) {
        // A custom arrangement without spacedBy becomes spacedBy(0.dp), and a null value or START
        // falls back to Start.
        val arrangement = when (val value = props.horizontalArrangement.value?.value) {
            is HorizontalArrangementCustom -> Arrangement.spacedBy((value.spacedBy ?: 0).dp)
            HorizontalArrangementDefault.END -> Arrangement.End
            HorizontalArrangementDefault.CENTER -> Arrangement.Center
            else -> Arrangement.Start
        }
        // A null alignment or TOP falls back to Top.
        val alignment = when (props.verticalAlignment.value) {
            VerticalAlignment.CENTER -> Alignment.CenterVertically
            VerticalAlignment.BOTTOM -> Alignment.Bottom
            else -> Alignment.Top
        }
        // reverseLayout is false here too, so items run from the start edge, which follows the
        // current layout direction.
        LazyRow(ModifierRegistry.applyModifiers(props.modifiers.value, null, scope.composableScope, scope), state,
            padding(props.contentPadding.value), false, arrangement, alignment) { ActionLambda(25, this@LazyRowView, children).invoke(this) }
    }
}
