package futures

import com.google.common.util.concurrent.SettableFuture

/** A future a completer completes: its [delegate] holds the result. */
class CompleterFuture(@JvmField val delegate: SettableFuture<Any?>)

/**
 * Completes a future once (androidx concurrent-futures' completer; its fields are package-private):
 * [attemptedSetting] is set by the first attempt, [tag], [future] and [cancellationFuture] are cleared after it.
 */
class Completer(@JvmField var future: CompleterFuture?) {
    @JvmField var attemptedSetting: Boolean = false
    @JvmField var tag: Any? = null
    @JvmField var cancellationFuture: Any? = null

    fun set(value: Any?): Boolean {
        attemptedSetting = true
        val done = future?.delegate?.set(value) == true
        if (done) clear()
        return done
    }

    fun setException(error: Throwable): Boolean {
        attemptedSetting = true
        val done = future?.delegate?.setException(error) == true
        if (done) clear()
        return done
    }

    private fun clear() {
        tag = null
        future = null
        cancellationFuture = null
    }
}
