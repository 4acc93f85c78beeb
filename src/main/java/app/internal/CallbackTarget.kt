package app.internal

import kotlinx.coroutines.CancellableContinuation

/** Where callback awaiters wait: each value sent resumes the awaiters registered before it. */
class CallbackTarget {
    private val sinks = ArrayList<TimelineSink>()

    fun register(sink: TimelineSink) {
        synchronized(sinks) { sinks.add(sink) }
    }

    fun unregister(sink: TimelineSink) {
        synchronized(sinks) { sinks.remove(sink) }
    }

    /** Resumes every waiting sink with its callback's result for [value]. */
    fun send(value: Any?) {
        val waiting = synchronized(sinks) { ArrayList(sinks).also { sinks.clear() } }
        for (sink in waiting) sink.resume(value)
    }
}

/** One awaiter: its continuation and the callback that turns the sent value into its result. */
class TimelineSink {
    @JvmField var continuation: CancellableContinuation<Any?>? = null
    @JvmField var callback: ((Any?) -> Any?)? = null

    fun resume(value: Any?) {
        continuation?.resumeWith(runCatching { callback!!.invoke(value) })
    }
}

/** A registration that can be cancelled. */
interface ListCollector {
    fun cancel()
}
