package backends

import transport.TransportEvent

/** A backend that decorates events before they are stored. */
interface EventBackend : backend.TransportBackend {
    fun decorate(event: TransportEvent?): TransportEvent?
}
