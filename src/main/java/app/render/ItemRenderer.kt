package app.render

import androidx.compose.foundation.lazy.LazyListState

/** Brings a lazy list's item into view: render animates the scroll, renderAt jumps there. */
object ItemRenderer {
    suspend fun render(state: LazyListState, index: Int) = state.animateScrollToItem(index)

    suspend fun renderAt(state: LazyListState, index: Int) = state.scrollToItem(index)
}
