package Ri

/** Kotlin's Result helpers (shrunk name): [M] rethrows the failure a coroutine was resumed with. */
object Results {
    @JvmStatic
    fun M(result: Result<Any?>) {
        result.getOrThrow()
    }
}
