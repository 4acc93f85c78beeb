package channels

import kotlinx.coroutines.channels.BufferOverflow

/** What a full channel buffer does on send. */
typealias OverflowPolicy = BufferOverflow
