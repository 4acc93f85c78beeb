package Gl

/** kotlinx.coroutines' exception handler key. */
object CoroutineExceptionHandlerKey {
    @JvmField
    val a = kotlinx.coroutines.CoroutineExceptionHandler.Key
}
