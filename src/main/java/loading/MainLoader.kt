/*
 * Gives callers one shared object that exposes Kotlin's main-thread dispatcher.
 */
package loading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Holds the main-thread dispatcher. */
class MainLoader {
    /**
     * Computed on each read rather than stored.
     */
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.Main

    companion object {
        @JvmField
        val INSTANCE: MainLoader = MainLoader()
    }
}
