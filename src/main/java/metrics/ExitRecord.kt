package metrics

/** Why one process of the app ended. */
data class ExitRecord(val reason: Int, val status: Int, val pid: Int, val timestamp: Long, val description: String?)
