package channels

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel

/** A channel with a buffer; closeWith closes it, or cancels it and drops what is buffered. */
class BufferedQueue(capacity: Int, onBufferOverflow: OverflowPolicy) : Channel<Any?> by Channel(capacity, onBufferOverflow) {
    fun closeWith(cancel: Boolean, cause: Throwable?): Boolean {
        if (cancel) {
            cancel(cause as? CancellationException ?: CancellationException(cause?.message))
            return true
        }
        return close(cause)
    }
}
