package Nl

/** The default dispatcher's holder (shrunk name). */
object DefaultDispatcher {
    @JvmStatic
    val c: kotlinx.coroutines.CoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.Default
}
