package app.coroutines

/** Handles a coroutine's failure. */
fun interface ErrorHandler {
    fun invoke(error: Throwable)
}
