package compat

import android.window.BackEvent

/** Reads BackEvent.getFrameTimeMillis, which exists from API 36 on. */
object BackEventApi36 {
    // The platform jar compiled against here is API 35, so the getter is looked up by name.
    @JvmStatic
    fun frameTimeMillis(backEvent: BackEvent): Long =
        BackEvent::class.java.getMethod("getFrameTimeMillis").invoke(backEvent) as Long
}
