package app.ads

import android.content.Context
import app.api.AdsImpl
import app.cache.DelegatingWrapper
import app.cache.TypedHolder
import app.dispatch8.MultiTypeHandler
import app.flags.FlagHolder
import app.progress.ProgressTarget
import java.util.concurrent.atomic.AtomicReference

/** Refreshes a loader; its [state] is handed to the progress tracker's factory (DeferredTaskInstance case 0). */
class LoaderRefreshManager {
    @Volatile
    var state: Any? = null
}

/** Told of an ad's settings. */
interface AdSettingsCallback

/** Names an ad's type in the callback log. */
class CallbackDispatcher {
    companion object {
        @JvmStatic
        fun adTypeName(dispatcher: CallbackDispatcher, ad: AdsImpl?): String = ad?.javaClass?.simpleName ?: "ad"
    }
}

/** The loaded ads' store: the loaded ad and the event tracker. */
class AdStore(val loadedAd: LoadedAd, val eventTracker: EventTracker)

/** Presents loaded ads (DeferredTaskInstance case 3, the graph's presenter). */
class Presenter(
    val adStore: AdStore,
    val existenceChecker: DelegatingWrapper,
    val flagHolder: FlagHolder,
    val handler: MultiTypeHandler,
    val settings: ConfigHolder,
    val info: InfoProvider,
) {
    var typedHolder: TypedHolder? = null
}

/** Reads the tracker component's entries: 0 its event tracker, 1 the Android side, 2 the application services. */
class TrackerComponentInitializer(val trackerComponent: TrackerComponent, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> trackerComponent.eventTracker()
        1 -> trackerComponent.androidComponent.value
        else -> trackerComponent.applicationComponent.value
    }
}

/** Reads the settings' entries: 1 the config, 2 its preferences. */
class LazyValueInitializer(val settings: Lazy<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val holder = settings.value as ConfigHolder
        return if (kind == 1) holder.configStore else holder.sharedPreferences
    }
}

/** The network side's lazies (DeferredTaskInstance case 4). */
class NetworkBundle(
    val preferences: Lazy<*>,
    val eventTracker: Lazy<*>,
    val config: Lazy<*>,
    val info: Lazy<*>,
    val androidComponent: Lazy<*>,
    val applicationComponent: Lazy<*>,
)

/** The view an ad controller is made for. */
interface AdView

/** The options an ad controller is made with. */
interface AdOptions

/** Makes an ad controller for a view (DeferredTaskInstance case 5); the ad components set [factory]. */
object AdControllerFactory {
    @Volatile
    var factory: ((AdContext, AdView, AdOptions) -> Any)? = null

    operator fun invoke(context: AdContext, view: AdView, options: AdOptions): Any =
        (factory ?: throw IllegalStateException("Ad controller factory not set"))(context, view, options)
}

/** The SDK's start side: its initializer, made on first use. */
class SdkComponent(val sdkInitializer: Lazy<Any?>)

/** The SDK's initializer (one class). */
typealias SdkInitializer = core.Initializer

/** What an SDK session's parts are made from. */
class SessionContext(
    val networkService: NetworkService,
    val requestBodyBuilder: RequestBodyBuilder,
    val session: Session,
    val sessionState: Any?,
    val configReference: AtomicReference<SdkConfig?>,
    val presenter: Lazy<Any?>,
)

/** The request side: its queue. */
class RequestComponent(private val queue: Any?) {
    fun requestQueue(): Any? = queue
}

/** Manages an ad session (DeferredTaskInstance case 7). */
class AdSessionManager(
    val context: Context,
    val acrConfig: AcrConfig,
    val sessionState: Any?,
    val configReference: AtomicReference<SdkConfig?>,
    val requestQueue: Any?,
    val presenter: Presenter,
    val session: Session,
)

/** A point [millis] into playback. */
class AbsoluteProgressTarget(@JvmField val millis: Long) : ProgressTarget()

/** A point at [fraction] of the media's duration. */
class RelativeProgressTarget(@JvmField val fraction: Float) : ProgressTarget()

/** A command to the ad's player: the playback point in whole seconds. */
class PlayerCommand(@JvmField val seconds: Int)

/** Told of the commands an ad's player dispatches. */
fun interface AdLifecycleCallback {
    fun onCommand(command: PlayerCommand)
}

/** The ad's media as its player controller reads it: its duration in ms. */
fun interface AdPlayback {
    fun duration(): Long
}
