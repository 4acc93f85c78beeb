package events

import kotlin.reflect.KProperty

/** A view's events by the property that declares them. */
class EventDelegate(private val send: (String, Any?) -> Unit) {
    /** Sends [property]'s event. */
    fun dispatcherFor(property: KProperty<*>): Dispatcher = Dispatcher { data -> send(property.name, data) }

    fun interface Dispatcher {
        fun dispatch(data: Any?)
    }
}
