package async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for background work. */
object DispatcherHolder {
    @JvmField
    val primary: CoroutineDispatcher = Dispatchers.Default
}
