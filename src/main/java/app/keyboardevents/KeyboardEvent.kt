package app.keyboardevents

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** A keyboard move sent to the view [viewId]: its height, progress (0 hidden … 1 shown), duration and focused input. */
class KeyboardEvent(
    @JvmField val surfaceId: Int,
    @JvmField val viewId: Int,
    @JvmField val eventName: String,
    @JvmField val height: Double,
    @JvmField val progress: Double,
    @JvmField val duration: Int,
    @JvmField val target: Int
) {
    fun toMap(): WritableMap {
        val data = Arguments.createMap()
        data.putDouble("height", height)
        data.putDouble("progress", progress)
        data.putInt("duration", duration)
        data.putInt("target", target)
        return data
    }

    companion object {
        const val MOVE_END = "topKeyboardMoveEnd"
    }
}
