package events

import support.EventDispatcher

/** Hands a duration to the dispatcher's listener on the dispatcher's thread. */
class DurationPost(@JvmField val dispatcher: EventDispatcher, @JvmField val duration: Long) : Runnable {
    override fun run() {
        dispatcher.listener?.invoke(duration)
    }
}
