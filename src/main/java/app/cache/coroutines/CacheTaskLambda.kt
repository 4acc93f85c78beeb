package app.cache.coroutines

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.ui.props.PagerStateProvider
import expo.modules.ui.HorizontalPagerPageScrollEvent
import kotlin.coroutines.Continuation

/**
 * A task launched in a coroutine scope; [kind] 16 sends a pager's scroll (page and offset, as
 * PagerStateProvider kind 2 reads them) to [callback] each time it changes.
 */
class CacheTaskLambda(
    private val state: Any?,
    private val props: Any?,
    private val callback: Function1<Any?, Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val position = PagerStateProvider(state as PagerState, 2) as () -> Pair<Int, Float>
        snapshotFlow(position).collect { (page, offset) -> callback(HorizontalPagerPageScrollEvent(page, offset)) }
    }

    /** Runs the task as a coroutine body: [continuation] resumes when it ends. */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}
