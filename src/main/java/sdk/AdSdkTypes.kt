package sdk

import android.content.Context
import android.widget.FrameLayout
import errors.AdError
import events.EventBus
import org.json.JSONObject

/** The SDK's log: one object, ads.Logger. */
typealias Logger = ads.Logger

/** Reads the debug messages a web ad's JS sends. */
class MessageParser {
    companion object {
        /** The message's text with [prefix] before it. */
        @JvmStatic
        fun parse(message: JSONObject, prefix: String): String = prefix + message.toString()
    }
}

/** Holds a reference (weak or soft) to a value. */
class ReferenceHolder(@JvmField val reference: java.lang.ref.Reference<*>)

/** Makes a sorted set on demand. */
class SortedSetHolder(@JvmField val factory: () -> Any?)

/** Where media is cached: the data-source factory reading through the cache. */
class MediaCacheProvider(@JvmField val cacheDataSourceFactory: androidx.media3.datasource.DataSource.Factory)

/** Loads the SDK's config. */
fun interface ConfigSource {
    fun load(): Any?
}

/** The SDK's config, once loaded. */
class ConfigRepository(@JvmField val config: Any?)

/** The SDK's service graph: a module giving providers. */
class ServiceGraph(@JvmField val module: ServiceModule)

fun interface ServiceModule {
    fun provider(): ServiceProvider
}

fun interface ServiceProvider {
    fun get(): Any?
}

/** The network client and the session store it is made with. */
class SessionStore

class ClientFactory(@JvmField val lazyStore: Lazy<*>, private val make: () -> Any?) {
    fun createClient(): Any? = make()
}

class ClientSession(@JvmField val client: Any?, @JvmField val store: SessionStore)

/** What an ad presenter is made from. */
class PresenterDeps(@JvmField val session: Any?, @JvmField val listener: Any?, @JvmField val tracker: Any?, @JvmField val analytics: Any?)

class AdPresenter(@JvmField val session: Any?, @JvmField val listener: Any?, @JvmField val tracker: Any?, @JvmField val analytics: Any?)

/** An ad being shown: its id. */
class Ad(@JvmField val id: Any?)

/** The ads of a session. */
class AdSessionState(private val ad: Ad?) {
    fun currentAd(): Ad? = ad
}

/** An ad controller: its event bus, placement and session. */
open class AdController(@JvmField val eventBus: Any, @JvmField val placement: String?, private val state: AdSessionState) {
    fun session(): AdSessionState = state
}

class DefaultAdController(eventBus: Any, placement: String?, state: AdSessionState) : AdController(eventBus, placement, state)

/** A view that holds an ad and can release it. */
open class AdContainer(context: Context) : FrameLayout(context) {
    @JvmField var released = false

    open fun release() {
        released = true
    }
}

enum class EventType { TIMEOUT_EVENT }

/** An event sent to the ad's tracker (its mask and kind are the shrunk constructor's). */
class TrackingEvent(
    @JvmField val type: EventType,
    @JvmField val value: String,
    @JvmField val adId: String?,
    @JvmField val placementId: String?,
    @JvmField val analytics: Any?,
    mask: Int,
    kind: Int,
)

/** A web ad view: whether its content loaded, the ad it shows, and where its events go. */
class WebAdView(
    @JvmField val adId: String?,
    @JvmField val placementId: String?,
    @JvmField val analytics: Any?,
    @JvmField val host: AdHost,
) {
    @JvmField var contentLoaded = false
    @JvmField val events = ArrayList<TrackingEvent>()

    fun emit(event: TrackingEvent) {
        events.add(event)
    }
}

class AdHost(@JvmField val controller: Any)

class AdViewController(@JvmField val display: Display?)

/** An ad display: its status, and the presenter it answers to. */
class Display(@JvmField val status: DisplayStatus, @JvmField val owner: DisplayOwner) {
    @JvmField var error: AdError? = null

    fun fail(error: AdError) {
        this.error = error
    }
}

class DisplayStatus(private val completed: Boolean) {
    fun isCompleted(): Boolean = completed
}

class DisplayOwner(@JvmField val presenter: DisplayOwnerPresenter)

class DisplayOwnerPresenter(@JvmField val callbacks: PresenterCallbacks)

fun interface PresenterCallbacks {
    fun close()
}

/** Presents an ad on a host; a failure is kept. */
class DisplayPresenter {
    @JvmField var error: AdError? = null

    fun fail(error: AdError) {
        this.error = error
    }
}

/** A raw HTTP body and its charset name. */
class RawResponse(@JvmField val body: ByteArray?, @JvmField val charsetName: String?)

/** An ad session and its load state. */
class AdSession(@JvmField val loadState: LoadState?)

class LoadState(@JvmField val isExpired: Boolean, @JvmField val payload: Any?)
