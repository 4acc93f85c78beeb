package tasks

/** Work that can be cancelled. */
interface Cancellable {
    fun cancel()
}
