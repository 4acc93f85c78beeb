package app.updates

/** How a launch is made. */
enum class LaunchType { LAUNCH_NEW_UPDATE, LAUNCH_CACHED_UPDATE }

/** A launch attempt: the errors met, the launches still to try; SwitchRunnable 22 records a failure and resets it. */
class UpdateTask {
    @JvmField
    val errors = ArrayList<Exception>()

    @JvmField
    val pending = ArrayList<LaunchType>()

    @Volatile
    @JvmField
    var running = false

    fun reset() {
        running = false
    }
}
