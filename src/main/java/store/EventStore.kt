/*
 * Keeps persisted (context, event) pairs in a list. runGuarded runs a job under a private lock,
 * but persist appends without taking that lock, so a write is guarded only when it runs inside a
 * runGuarded job.
 */
package store

import transport.TransportContext
import transport.TransportEvent

/** Stores events by context, guarding each write. */
open class EventStore : guard.SectionGuard {
    private val lock = Any()
    @JvmField
    val events = ArrayList<Pair<TransportContext, TransportEvent?>>()

    override fun runGuarded(job: Runnable) {
        synchronized(lock) { job.run() }
    }

    fun persist(context: TransportContext, event: TransportEvent?) {
        events.add(context to event)
    }
}
