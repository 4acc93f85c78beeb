package M6

import android.widget.ImageView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A fetch that follows the one before it ([kind] 17: a behaviour consumer's fetch; shrunk name); no job runs it yet. */
class q8_2(
    @JvmField val previous: Job?,
    @JvmField val owner: Any?,
    private val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = Unit
}

/** Loads the image at [url] into [view] on [overlay] ([kind] 13: the relaunch screen's image; shrunk name). */
class K7(
    @JvmField val url: String,
    @JvmField val overlay: Any?,
    @JvmField val view: ImageView,
    private val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = Unit
}
