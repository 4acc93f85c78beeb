/*
 * Static readers of an API 34 BackEvent: n and o give the touch position, i the gesture progress
 * and m the swipe edge.
 */
package androidx.core.view

import android.window.BackEvent

/** AndroidX's API 34 back-event readers. */
object BackEventApi34 {
    @JvmStatic
    fun n(backEvent: BackEvent): Float = backEvent.touchX

    @JvmStatic
    fun o(backEvent: BackEvent): Float = backEvent.touchY

    @JvmStatic
    fun i(backEvent: BackEvent): Float = backEvent.progress

    @JvmStatic
    fun m(backEvent: BackEvent): Int = backEvent.swipeEdge
}
