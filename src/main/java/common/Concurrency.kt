package common

/** Takes a finished future. */
fun interface FutureConsumer {
    @Throws(Exception::class)
    fun accept(future: com.google.common.util.concurrent.ListenableFuture<*>?)
}

/** A condition that opens once: Media3's ConditionVariable, the platform's. */
typealias Signal = android.os.ConditionVariable

/** Media3's log: warnings and errors to Android's log. */
object Log {
    @JvmStatic
    fun warn(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        android.util.Log.e(tag, message, throwable)
    }
}
