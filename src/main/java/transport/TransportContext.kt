package transport

import events.Priority

/** Where and how events are sent: a backend, its extras and a priority. */
data class TransportContext(val backendName: String, val extras: ByteArray?, val priority: Priority) {
    fun withPriority(priority: Priority): TransportContext = copy(priority = priority)
}

/** Sends events on [executor] through the [backends], scheduling retries with [workScheduler]. */
class DefaultScheduler(
    @JvmField val executor: executors.SafeExecutor,
    @JvmField val registry: registry.BackendRegistry,
    @JvmField val backends: backends.BackendLookup,
    @JvmField val workScheduler: scheduler.WorkScheduler,
    @JvmField val box: shared.ValueBox,
)
