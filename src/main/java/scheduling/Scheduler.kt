package scheduling

import androidx.work.Configuration
import androidx.work.impl.WorkDatabase

/** WorkManager's scheduler. */
typealias Scheduler = androidx.work.impl.Scheduler

/** Hands eligible work to the schedulers: WorkManager's Schedulers.schedule. */
object SchedulerRunner {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun schedule(configuration: Configuration?, database: WorkDatabase?, schedulers: List<*>) {
        androidx.work.impl.Schedulers.schedule(configuration!!, database!!, schedulers as List<Scheduler>)
    }
}
