package platform

import android.view.Choreographer
import android.view.View
import androidx.collection.MutableObjectList
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicReference

/** A choreographer-driven frame clock. */
class ChoreographerClock(@JvmField val choreographer: Choreographer)

/** Pending frame callbacks, guarded by [lock]. */
class FrameScheduler {
    @JvmField val lock = Any()
    @JvmField val callbacks = ArrayList<Choreographer.FrameCallback>()
}

/** What a text input session is started for. */
interface TextInputRequest

/** The platform text input: [stopInput] hides the keyboard. */
fun interface PlatformTextInput {
    fun stopInput()
}

/** The text input service: the [currentSession] and the [platformService]. */
class TextInputService(@JvmField val platformService: PlatformTextInput) {
    @JvmField val currentSession = AtomicReference<Any?>(null)
}

/** A host of text input: its [inputService]. */
class TextInputHost(@JvmField val inputService: TextInputService)

/** A text input session: its [connections] (weak references), guarded by [lock]; [disposed] once ended. */
class TextInputSession(@JvmField val request: TextInputRequest, @JvmField val callback: Any?) {
    @JvmField val lock = Any()
    @JvmField var disposed = false
    @JvmField val connections = SessionConnections()
}

/** A session's connections: [content] holds the first [size]. */
class SessionConnections {
    private val list = MutableObjectList<Any?>()
    val content: Array<Any?> get() = Array(list.size) { list[it] }
    val size: Int get() = list.size

    fun add(element: Any?) = list.add(element)

    fun clear() = list.clear()
}

/** A view's lifecycle owner and the view. */
class ViewTreeOwners(@JvmField val lifecycleOwner: LifecycleOwner, @JvmField val view: View)
