package app.scheduler

import app.transport.TransportTarget

/** Schedules a transport's upload. */
interface UploadScheduler {
    fun schedule(target: TransportTarget, attempt: Int, force: Boolean)
}
