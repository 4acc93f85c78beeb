package Ll

/** The main dispatcher's holder (shrunk name). */
object o_2 {
    @JvmStatic
    val a: kotlinx.coroutines.CoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.Main
}
