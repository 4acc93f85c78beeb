/*
 * Holds one touch event's surface, view tag, time and touch payload in objects reused through a
 * shared pool.
 */
package touch

import android.view.MotionEvent
import androidx.core.util.Pools

/** A touch event sent to JS, reused through [POOL]. */
class PooledTouchEvent {
    /**
     * surfaceId and viewTag start at -1 until init sets them.
     */
    var surfaceId = -1
    var viewTag = -1
    var timestamp = 0L
    var eventName: String? = null
    var motionEvent: MotionEvent? = null
    var coalescingKey = 0
    var state: TouchEventState? = null
    var touchData: ArrayList<*>? = null

    /**
     * Sets only these three fields; the others keep whatever an earlier use left in them.
     */
    fun init(surfaceId: Int, viewTag: Int, timestamp: Long) {
        this.surfaceId = surfaceId
        this.viewTag = viewTag
        this.timestamp = timestamp
    }

    companion object {
        /**
         * Keeps at most three released events and is synchronized, so several threads can share
         * it.
         */
        @JvmField
        val POOL = Pools.SynchronizedPool<PooledTouchEvent>(3)
    }
}
