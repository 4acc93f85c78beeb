package Gl

/** kotlinx.coroutines' exception handler key (shrunk name). */
object B_2 {
    @JvmField
    val a = kotlinx.coroutines.CoroutineExceptionHandler.Key
}
