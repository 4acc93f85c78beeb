package Il

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** A channel of [capacity], over kotlinx.coroutines' channel. */
open class BufferedChannel(@JvmField val capacity: Int, @JvmField val onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) {
    @JvmField
    val channel = Channel<Any?>(capacity, onBufferOverflow)
}

/** A channel that drops values when full. */
class DroppingChannel(capacity: Int, onBufferOverflow: BufferOverflow) : BufferedChannel(capacity, onBufferOverflow)

object ChannelDefaults {
    /** The default capacity of a buffered channel. */
    @JvmField
    val b = 64
}
