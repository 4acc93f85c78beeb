package Nl

/** The default dispatcher's holder (shrunk name). */
object d_2 {
    @JvmStatic
    val c: kotlinx.coroutines.CoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.Default
}
