package Gl

/** A coroutines internal touched once before its first use (shrunk name). */
object y0_2 {
    @JvmField
    val b: Any = kotlinx.coroutines.NonCancellable
}
