package Gl

/** A coroutines internal touched once before its first use. */
object NonCancellableJob {
    @JvmField
    val b: Any = kotlinx.coroutines.NonCancellable
}
