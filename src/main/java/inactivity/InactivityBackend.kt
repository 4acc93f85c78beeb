package inactivity

import java.util.concurrent.ScheduledExecutorService

/** Wraps an animation backend and stops it after inactivity. */
class InactivityBackend(
    @JvmField val backend: Any?,
    @JvmField val listener: Any?,
    @JvmField val clock: com.facebook.common.time.MonotonicClock,
    @JvmField val executor: ScheduledExecutorService,
)
