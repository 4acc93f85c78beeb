package guard

/** Runs work inside a guarded section. */
interface SectionGuard {
    fun runGuarded(job: Runnable)
}
