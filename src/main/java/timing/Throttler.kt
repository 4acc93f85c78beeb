package timing

import android.os.SystemClock

/** Lets an action through at most once per [intervalMillis]. */
class Throttler(@JvmField val intervalMillis: Long) {
    private var last = Long.MIN_VALUE

    @Synchronized
    fun tryAcquire(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (last != Long.MIN_VALUE && now - last < intervalMillis) return false
        last = now
        return true
    }
}
