package app.adapter

import android.net.Uri

/** A DASH manifest: its periods, whether it is [dynamic] (live), where it moved, and its UTC timing. */
class DashManifest(
    @JvmField val periods: List<Period>,
    @JvmField val dynamic: Boolean,
    @JvmField val publishTimeMs: Long,
    @JvmField val location: Uri?,
    @JvmField val utcTiming: UtcTimingElement?,
) {
    fun getPeriod(index: Int): Period = periods[index]

    class Period(@JvmField val startMs: Long)
}

/** How to learn the server's time: a scheme and its value. */
class UtcTimingElement(@JvmField val schemeIdUri: String, @JvmField val value: String)
