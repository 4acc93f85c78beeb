package workproviders

/** Gives the work scheduler. */
fun interface WorkSchedulerProvider {
    fun get(): Any?
}
