// Stand-in for Fresco's com.facebook.common.time.RealtimeSinceBootClock (a clock of milliseconds
// since boot), which comes with React Native. Part of the React Native stand-in, see README.
package com.facebook.common.time

import android.os.SystemClock

class RealtimeSinceBootClock private constructor() {
    fun now(): Long = SystemClock.elapsedRealtime()

    companion object {
        private val INSTANCE = RealtimeSinceBootClock()

        @JvmStatic
        fun get(): RealtimeSinceBootClock = INSTANCE
    }
}
