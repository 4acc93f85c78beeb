package app.ui.props

import app.internal.ItemsHolder
import app.internal.ItemsView
import app.render.ItemRenderer
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Clamps the offset into the item range, then renders it in a job launched on the scope and waits for it.
internal suspend fun ItemsLoopCoroutine(items: ItemsHolder, scope: CoroutineScope, source: LazyListState, offset: Int) {
    // A non-ItemsView holder fails this cast.
    val count = (items as ItemsView).count()
    // This guard is needed because coerceIn throws when count is 0 (max -1 < min 0). With count 0
    // nothing renders.
    if (count > 0) {
        // With count 5, offset 9 gives 4 and offset -2 gives 0.
        val i = offset.coerceIn(0, count - 1)
        val job = scope.launch {
            ItemRenderer.render(source, i)
        }
        job.join()
    }
}

internal suspend fun ItemsLoopCoroutineAt(items: ItemsHolder, scope: CoroutineScope, source: LazyListState, offset: Int) {
    val count = (items as ItemsView).count()
    if (count > 0) {
        // Same clamp as above, but the item is passed to renderAt.
        val i = offset.coerceIn(0, count - 1)
        val job = scope.launch {
            ItemRenderer.renderAt(source, i)
        }
        job.join()
    }
}
