package Gl

/** A coroutines internal touched once before its first use. */
object UnconfinedDispatcher {
    @JvmField
    val b: Any = kotlinx.coroutines.Dispatchers.Unconfined
}
