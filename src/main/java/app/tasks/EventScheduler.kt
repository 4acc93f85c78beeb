package app.tasks

import backend.TransportBackend
import guard.SectionGuard
import store.EventStore
import transport.TransportContext
import transport.TransportEvent
import java.util.logging.Logger

/** Schedules transport events: looks up the context's backend and stores the decorated event under the guard. */
class EventScheduler(
    @JvmField val backendRegistry: Map<String, TransportBackend>,
    @JvmField val guard: SectionGuard?,
) {
    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}

/** Stores one decorated event for its context in the scheduler's event store. */
class ScheduledEventTask(
    private val scheduler: EventScheduler,
    private val context: TransportContext,
    private val event: TransportEvent?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        (scheduler.guard as EventStore).persist(context, event)
    }
}
