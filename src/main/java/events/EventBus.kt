/*
 * Calls every registered subscriber, in subscription order, with each posted event.
 */
package events

/** Delivers posted events to its subscribers. */
class EventBus {
    private val subscribers = ArrayList<(Any?) -> Unit>()

    fun subscribe(subscriber: (Any?) -> Unit) {
        subscribers.add(subscriber)
    }

    fun post(event: Any?) {
        // Iterating a copy lets a subscriber subscribe during delivery without breaking the loop.
        for (subscriber in ArrayList(subscribers)) subscriber(event)
    }
}
