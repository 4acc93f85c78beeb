package callback

/** Told when scheduling finished: null on success, else the failure. */
fun interface ScheduleCallback {
    fun onComplete(error: Exception?)
}
