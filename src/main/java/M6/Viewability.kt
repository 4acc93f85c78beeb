package M6

import android.content.Context
import com.iab.omid.library.chartboost.adsession.AdEvents
import com.iab.omid.library.chartboost.adsession.media.MediaEvents

/** The ad SDK's VAST and viewability pieces (shrunk names); no job runs them yet. */

/** A VAST tracking event: its name [a]; [d] sends its request. */
class l0_2(@JvmField val a: String) {
    @JvmField
    val requests = ArrayList<Any?>()

    fun d(request: Any?) {
        requests += request
    }
}

/** A tracking URL [a] (null: the default) to call from [c]. */
class j1_2(@JvmField val a: String?, @JvmField val c: Context) {
    companion object {
        /** The request for [url]. */
        @JvmStatic
        fun a(tracker: j1_2, url: String, context: Context): Any = url
    }
}

object Q7_2 {
    /** The default tracking URL. */
    @JvmField
    var b: String = ""
}

/** A viewability session: its OMID ad events [c]; [d] once the impression counted. */
class Sa_2(@JvmField val c: AdEvents) {
    @JvmField
    var d = false
}

/** An ad's playback states. */
enum class h5_2 { IMPRESSED, STOPPED }

/** A video's viewability: its OMID media events [j]; [a] records a state change. */
class ac_2(@JvmField val j: MediaEvents) {
    @JvmField
    val states = ArrayList<h5_2>()

    fun a(state: h5_2, data: Any?) {
        states += state
    }
}

/** Why a video renderable is released. */
enum class L6_2 { SKIP, COMPLETE, CLOSE, ERROR }

/** The one-off VAST event types. */
class g0_2 {
    companion object {
        @JvmField
        val b = g0_2()
    }
}

/** A renderable's release for [reason]. */
class fb_2(@JvmField val reason: L6_2)

/** A renderable's stop. */
class db_2 {
    companion object {
        @JvmField
        val c = db_2()
    }
}

/** Orientation commands to the ad's activity. */
enum class X8_2 { ENABLE_ORIENTATION_CHANGE }

/** The ad's activity side: takes orientation commands. */
class Vd_2 {
    @JvmField
    val commands = ArrayList<X8_2>()

    fun n(command: X8_2) {
        commands += command
    }
}

/** An auction's id [a]. */
class AuctionRef(@JvmField val a: String)

/** A renderable's progress tracker: its job [e] and its fired marks [f]. */
class ProgressTracker {
    @JvmField
    var e: Any? = null

    @JvmField
    var f: Any? = LinkedHashSet<Any?>()
}

/** A renderable's playback latch: its position [t] and its event sink [j]. */
class PlaybackLatch(@JvmField val j: g5.h_2) {
    @JvmField
    var position = 0L

    fun t(): Long = position
}

/** A video renderable (shrunk name): its url [n], latch [p], auction [d], scope [A] and player state. */
class yc_2(
    @JvmField val n: String,
    @JvmField val p: PlaybackLatch,
    @JvmField val d: AuctionRef,
    @JvmField val A: kotlinx.coroutines.CoroutineScope,
) {
    @JvmField
    val G = HashSet<g0_2>()

    @JvmField
    var v: ac_2? = null

    @JvmField
    var E: ProgressTracker? = null

    @JvmField
    var C = 0L

    @JvmField
    var D = 0L

    @JvmField
    var F: android.graphics.Bitmap? = null

    @JvmField
    var b: Any? = null

    @JvmField
    val fired = ArrayList<g0_2>()

    /** Fires a one-off event. */
    fun S1(type: g0_2) {
        fired += type
    }

    /** The video's duration so far. */
    fun K1(): Long = p.position
}
