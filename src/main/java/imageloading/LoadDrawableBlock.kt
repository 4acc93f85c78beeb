package imageloading

import android.content.Context
import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The IO step of expo-image's load: fetches [model] through Glide at its original size (null when it gives none). */
class LoadDrawableBlock(
    private val context: Context,
    private val model: Any?,
    private val owner: Any?,
    private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        Glide.with(context).asDrawable().load(model).submit().get()
}
