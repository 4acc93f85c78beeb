/*
 * Copies the touch position, progress and swipe edge of a platform BackEvent into immutable
 * fields, adds a frame time on API 36 and above, and renders all five values as text for
 * debugging.
 */
package compat

import android.os.Build
import android.window.BackEvent

import androidx.core.view.BackEventApi34

class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int
    val frameTimeMillis: Long

    init {
        val events = BackEventApi34.n(backEvent)
        touchX = events
        val events2 = BackEventApi34.o(backEvent)
        touchY = events2
        val events3 = BackEventApi34.i(backEvent)
        progress = events3
        val events4 = BackEventApi34.m(backEvent)
        swipeEdge = events4
        // On devices below API 36 no frame time is read and the field is 0.
        frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) BackEventApi36.frameTimeMillis(backEvent) else 0L
    }

    /**
     * Example output: BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0,
     * frameTimeMillis=0}.
     */
    override fun toString(): String {
        val builder = StringBuilder("BackEventCompat{touchX=")
        builder.append(touchX)
        builder.append(", touchY=")
        builder.append(touchY)
        builder.append(", progress=")
        builder.append(progress)
        builder.append(", swipeEdge=")
        builder.append(swipeEdge)
        builder.append(", frameTimeMillis=")
        builder.append(frameTimeMillis)
        builder.append('}')
        return builder.toString()
    }
}
