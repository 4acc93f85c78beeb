package events

/** A screen event's name and the name of its JS handler. */
interface EventNames {
    fun getEventName(): String

    fun getHandlerName(): String
}
