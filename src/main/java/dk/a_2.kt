package dk

/** Kotlin's coroutine intrinsics (shrunk name): the marker a suspending call returns when it suspended. */
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
