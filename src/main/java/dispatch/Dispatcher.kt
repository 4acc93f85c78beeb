package dispatch

import java.io.Flushable

/** Sends what its [worker] holds once the network lets it. */
class Dispatcher(@JvmField val worker: Flushable)
