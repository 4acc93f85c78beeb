package Il

import kotlinx.coroutines.channels.Channel

/** What a full channel does (shrunk name). */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow

/** A channel of [capacity] (shrunk name), over kotlinx.coroutines' channel. */
open class e_2(@JvmField val capacity: Int, @JvmField val onBufferOverflow: a_2 = a_2.SUSPEND) {
    @JvmField
    val channel = Channel<Any?>(capacity, onBufferOverflow)
}

/** A channel that drops values when full (shrunk name). */
class o_2(capacity: Int, onBufferOverflow: a_2) : e_2(capacity, onBufferOverflow)

object h_2 {
    /** The default capacity of a buffered channel. */
    @JvmField
    val b = 64
}
