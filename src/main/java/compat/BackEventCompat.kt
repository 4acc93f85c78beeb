package compat

import android.os.Build
import android.window.BackEvent

import androidx.core.view.G_2

class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int
    val frameTimeMillis: Long

    init {
        val events = G_2.n(backEvent)
        touchX = events
        val events2 = G_2.o(backEvent)
        touchY = events2
        val events3 = G_2.i(backEvent)
        progress = events3
        val events4 = G_2.m(backEvent)
        swipeEdge = events4
        // The frame time is read only on API 36 and later. On older releases it stays 0, so a 0
        // here means the value was not available.
        frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) BackEventApi36.frameTimeMillis(backEvent) else 0L
    }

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
