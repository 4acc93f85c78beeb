/*
 * Builds a Compose HorizontalPager whose pages are the container's Compose child views. It
 * remembers one PagerState and runs a LaunchedEffect that forwards that state's changes to the
 * five callbacks. The pageIndexState and pageCountState parameters are never read.
 */
package app.ui.pager

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import app.ui.props.ModifierRegistry
import app.ui.props.PagerSyncCoroutine
import app.ui.props.UIComposableScope
import content.ContentScope
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.HorizontalPagerProps
import kotlinx.coroutines.CoroutineScope

/**
 * Expo UI's HorizontalPager: one page a child view. Its state's changes go to the callbacks (current
 * page, settled page, page scroll, scroll in progress, drag interaction) through PagerSyncCoroutine.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HorizontalPagerContent(
    scope: ContentScope,
    props: HorizontalPagerProps,
    pageIndexState: Any?,
    pageCountState: Any?,
    onCurrentPage: (Int) -> Unit,
    onSettledPage: (Int) -> Unit,
    onPageScroll: (Int) -> Unit,
    onScrollInProgress: (Int) -> Unit,
    onDragInteraction: (Int) -> Unit,
) {
    // Only ExpoComposeView children become pages and any other child is dropped, so with children
    // [compose A, plain view, compose B] page 1 is B, not the plain view.
    val pages = (0 until scope.container.childCount).mapNotNull { scope.container.getChildAt(it) as? ExpoComposeView<*> }
    // The page count is the filtered list's size, and initialPage is read only when the state is
    // first remembered.
    val state = rememberPagerState(props.initialPage) { pages.size }
    @Suppress("UNCHECKED_CAST")
    val sync = PagerSyncCoroutine(state, onCurrentPage, onSettledPage, props, onPageScroll, onScrollInProgress, onDragInteraction, null)
        as suspend CoroutineScope.() -> Unit
    // The effect is keyed on state, so the sync coroutine keeps running across recompositions and
    // restarts only when a new state object appears.
    LaunchedEffect(state, block = sync)
    // Because of getOrNull, an index past the list composes nothing; a null pageSpacing becomes 0
    // dp.
    HorizontalPager(
        state,
        ModifierRegistry.applyModifiers(props.modifiers, null, scope.composableScope, scope),
        pageSpacing = (props.pageSpacing ?: 0f).dp,
        userScrollEnabled = props.userScrollEnabled,
        reverseLayout = props.reverseLayout,
        beyondViewportPageCount = props.beyondViewportPageCount,
    ) { page -> pages.getOrNull(page)?.Content(UIComposableScope()) }
}
