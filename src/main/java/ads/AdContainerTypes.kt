package ads

import android.app.Activity
import android.util.Log
import events.AdExpiredEvent

/** Why a loaded ad expired. */
enum class ExpirationReason { TIME_LIMIT, SESSION_ENDED, UNKNOWN }

/** An orientation the ad asked its container for. */
class OrientationRequest(@JvmField val allowChange: Boolean, @JvmField val orientation: Int) {
    override fun toString(): String = "OrientationRequest(allowChange=$allowChange, orientation=$orientation)"
}

/** The tracker ids an ad event is reported to. */
class Trackers(@JvmField val ids: List<String>)

/** The SDK's log. */
object AdLog {
    @JvmStatic
    fun log(message: String, throwable: Throwable?) {
        Log.d("AdLog", message, throwable)
    }
}

/** Hands ad events to their listeners, with the trackers they go to. */
class AdEventBus {
    @JvmField
    val listeners = ArrayList<(Any, Trackers?) -> Unit>()

    fun dispatch(event: Any, trackers: Trackers?) {
        for (listener in listeners.toList()) listener(event, trackers)
    }
}

/** The ad session: its entries (id, creative) and the one shown now. */
class AdSession {
    @JvmField
    val entries = ArrayList<Pair<String, Any?>>()

    @JvmField
    var active: Int = -1

    fun activeEntry(): Pair<String, Any?>? = entries.getOrNull(active)
}

/** What the ad's host shows now: its activity and the trackers. */
class HostState(@JvmField val activity: Activity, @JvmField val trackers: List<String>) {
    fun trackerIds(): List<String> = trackers
}

/** The ad's host: its current state. */
class AdHost(@JvmField var state: HostState) {
    fun current(): HostState = state
}

/** One placement's ad: its state flags, session, host and event bus. */
class AdController(@JvmField val placement: String?, @JvmField val host: AdHost) {
    @JvmField
    val eventBus = AdEventBus()

    @JvmField
    var isShowing: Boolean = false

    @JvmField
    var isLoaded: Boolean = false

    private val session = AdSession()

    fun session(): AdSession = session
}

/** Kind 1: an ad event dispatched on the bus with its trackers. */
class DispatchTask(private val bus: AdEventBus, private val event: Any, private val trackers: Trackers?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> bus.dispatch(event as AdExpiredEvent, trackers)
            else -> bus.dispatch(event, trackers)
        }
    }
}
