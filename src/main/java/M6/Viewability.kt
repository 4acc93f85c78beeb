package M6

import android.content.Context
import com.iab.omid.library.chartboost.adsession.AdEvents
import com.iab.omid.library.chartboost.adsession.media.MediaEvents

/** The ad SDK's VAST and viewability pieces (shrunk names); no job runs them yet. */

/** A VAST tracking event: its name [a]; [d] sends its request. */
class VastTrackingEvent(@JvmField val a: String) {
    @JvmField
    val requests = ArrayList<Any?>()

    fun d(request: Any?) {
        requests += request
    }
}

/** A tracking URL [a] (null: the default) to call from [c]. */
class TrackingUrl(@JvmField val a: String?, @JvmField val c: Context) {
    companion object {
        /** The request for [url]. */
        @JvmStatic
        fun a(tracker: TrackingUrl, url: String, context: Context): Any = url
    }
}

object TrackingDefaults {
    /** The default tracking URL. */
    @JvmField
    var b: String = ""
}

/** A viewability session: its OMID ad events [c]; [d] once the impression counted. */
class ViewabilitySession(@JvmField val c: AdEvents) {
    @JvmField
    var d = false
}

/** An ad's playback states. */
enum class PlaybackState { IMPRESSED, STOPPED }

/** A video's viewability: its OMID media events [j]; [a] records a state change. */
class VideoViewability(@JvmField val j: MediaEvents) {
    @JvmField
    val states = ArrayList<PlaybackState>()

    fun a(state: PlaybackState, data: Any?) {
        states += state
    }
}

/** Why a video renderable is released. */
enum class ReleaseReason { SKIP, COMPLETE, CLOSE, ERROR }

/** The one-off VAST event types. */
class VastEventType {
    companion object {
        @JvmField
        val b = VastEventType()
    }
}

/** A renderable's release for [reason]. */
class RenderableRelease(@JvmField val reason: ReleaseReason)

/** A renderable's stop. */
class RenderableStop {
    companion object {
        @JvmField
        val c = RenderableStop()
    }
}

/** Orientation commands to the ad's activity. */
enum class OrientationCommand { ENABLE_ORIENTATION_CHANGE }

/** The ad's activity side: takes orientation commands. */
class AdActivityBridge {
    @JvmField
    val commands = ArrayList<OrientationCommand>()

    fun n(command: OrientationCommand) {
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
class VideoRenderable(
    @JvmField val n: String,
    @JvmField val p: PlaybackLatch,
    @JvmField val d: AuctionRef,
    @JvmField val A: kotlinx.coroutines.CoroutineScope,
) {
    @JvmField
    val G = HashSet<VastEventType>()

    @JvmField
    var v: VideoViewability? = null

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
    val fired = ArrayList<VastEventType>()

    /** Fires a one-off event. */
    fun S1(type: VastEventType) {
        fired += type
    }

    /** The video's duration so far. */
    fun K1(): Long = p.position
}
