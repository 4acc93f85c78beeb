package scheduler

/** Schedules a retry of sending. */
fun interface WorkScheduler {
    fun schedule(context: transport.TransportContext, attempt: Int)
}
