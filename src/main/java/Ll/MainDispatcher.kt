package Ll

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' dispatchers (shrunk name): [a] the main thread's. */
object MainDispatcher {
    @JvmStatic
    val a: CoroutineDispatcher get() = Dispatchers.Main
}
