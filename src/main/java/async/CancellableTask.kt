package async

/** A task that ends on its first failure (CallbackDispatcher 2). */
class CancellableTask {
    @Volatile
    @JvmField
    var failure: Throwable? = null

    @Synchronized
    fun handleFailure(error: Throwable) {
        if (failure == null) failure = error
    }
}
