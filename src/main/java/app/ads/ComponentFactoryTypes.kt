package app.ads

import android.content.Context
import android.content.SharedPreferences
import app.common.FileCache
import compat.ReferenceFactory
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.json.JSONObject

/** The application services [ComponentFactory] builds its components from (one class). */
typealias AppComponent = ApplicationComponent

/** The SDK's object graph under the name the factories use (one class). */
typealias SdkContainer = core.DependencyContainer

/** The Google advertising id source, as the graph keeps it (ComponentFactory case 17). */
typealias ContextHolder = GoogleAdvertisingIdSource

/** The app's preferences, as ComponentFactory reads them. */
fun AppDependencies.getPreferences(): SharedPreferences = preferences

/** The SDK's own preferences (ComponentFactory case 0). */
class PreferencesStore(val preferences: SharedPreferences)

/** The bridge loader, its config and its state (ComponentFactory case 1). */
class ServiceBundle(val bridgeLoader: Any?, val loaderConfig: Any?, val loaderState: Any?)

/** Reads one of the owner's entries on each call: 0 the config reference, 1 the preferences store. */
class DelegateFactory(val owner: AppComponent, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 0) owner.configReference() else owner.preferencesStore()
}

/** Loads the bridge with its config loader and codec (ComponentFactory case 3). */
class BridgeLoader(val configLoader: Any?, val codec: Base64Codec)

/** Base64 for the bridge's payloads. */
class Base64Codec {
    fun encode(bytes: ByteArray): String = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)

    fun decode(text: String): ByteArray = android.util.Base64.decode(text, android.util.Base64.NO_WRAP)
}

/** The loader's view of the config (ComponentFactory case 6). */
class LoaderState(val configReference: AtomicReference<SdkConfig?>)

/** Loads cached ads with the SDK's clock and reference holder (ComponentFactory case 7). */
class CacheLoader(val context: Context, val sdkTimer: Any?, val referenceHolder: Any?)

/** Runs HTTP calls on [client] in [dispatcher]. */
class HttpDispatcher(val client: OkHttpClient, val dispatcher: CoroutineDispatcher)

/** The asset cache's parts (ComponentFactory case 11); its configs are read from the config on each call. */
class CacheBundle(
    val scope: CoroutineScope,
    val fileCache: FileCache,
    val httpDispatcher: HttpDispatcher,
    val adManager: AdManager,
    val referenceFactory: ReferenceFactory,
    val ioDispatcher: CoroutineDispatcher,
    val cacheConfig: () -> Any?,
    val prefetchConfig: () -> Any?,
)

/** Which player shows video ads. */
enum class VideoPlayerType { EXO_PLAYER, MEDIA_PLAYER }

/** The config's video settings. */
class VideoSettings(val json: JSONObject) {
    val playerType: VideoPlayerType? get() = VideoPlayerType.entries.firstOrNull { it.name == json.optString("playerType") }
}

val SdkConfig.cacheConfig: JSONObject? get() = json.optJSONObject("cacheConfig")
val SdkConfig.prefetchConfig: JSONObject? get() = json.optJSONObject("prefetchConfig")
val SdkConfig.videoSettings: VideoSettings? get() = json.optJSONObject("videoSettings")?.let { VideoSettings(it) }

/** Rendering as the config sets it (ComponentFactory case 13). */
class RenderingState(val config: SdkConfig)

/** The player and the events it sends (ComponentFactory case 14). */
class PlayerBinding(val playerAdapter: Any?, val eventSource: Any?)

/** Sends the client's events (ComponentFactory case 15). */
class ClientEventSender(val eventSource: Any?)

/** Binds ad views under the config (ComponentFactory case 16). */
class ViewBinder(val context: Context, val configReference: AtomicReference<SdkConfig?>)

/** Builds ad requests for the ad server (ComponentFactory case 18). */
class AdRequestBuilder(val context: Context, val adServer: EndpointRepository, val advertisingIdInfo: AdvertisingIdInfo, val base64Wrapper: AdMarkupCodec)

/** Viewability settings (ComponentFactory case 21). */
class ViewabilityConfig(val context: Context)

/** An ad session's parts (ComponentFactory case 22). */
class AdSession(
    val settings: Any?,
    val viewBinder: ViewBinder,
    val networkService: NetworkService,
    val requestBodyBuilder: RequestBodyBuilder,
    val configReference: AtomicReference<SdkConfig?>,
    val insetsDefaults: Any?,
    val endpointRepository: EndpointRepository,
    val preferencesStore: PreferencesStore,
)

/** Hands ad requests to the queue (ComponentFactory case 24). */
class AdRequestDispatcher(val requestQueue: ConcurrentLinkedQueue<Any>, val adRequestBuilder: AdRequestBuilder)

// The components ComponentFactory builds from its owner, each made once per owner on first use
// (the owner's members as ComponentFactory reads them; kept with the factory while it is out of the build).
private val ownerComponents = java.util.WeakHashMap<ApplicationComponent, HashMap<Int, Any?>>()

private fun AppComponent.component(index: Int): Any? {
    synchronized(ownerComponents) { ownerComponents[this]?.let { if (it.containsKey(index)) return it[index] } }
    val made = ComponentFactory(this, index).invoke()
    synchronized(ownerComponents) { return ownerComponents.getOrPut(this) { HashMap() }.getOrPut(index) { made } }
}

private fun AppComponent.lazyComponent(index: Int): Lazy<Any?> = lazy { component(index) }

private val AppComponent.sdkCore get() = core.DependencyContainer.instance.components.core()

val AppComponent.dependencies: AppDependencies get() = androidComponent
val AppComponent.bridgeLoader: Lazy<Any?> get() = lazyComponent(3)
val AppComponent.loaderConfig: Lazy<Any?> get() = lazyComponent(2)
val AppComponent.loaderState: Lazy<Any?> get() = lazyComponent(6)
val AppComponent.configLoader: Lazy<Any?> get() = lazyComponent(4)
val AppComponent.eventSource: Lazy<Any?> get() = lazy { trackerComponent.eventTracker() }
val AppComponent.playerFactory: Lazy<Any?> get() = lazyComponent(10)
val AppComponent.contextHolder: Lazy<ContextHolder> get() = lazy { component(17) as ContextHolder }
val AppComponent.connectionHolder: Lazy<AmazonAdvertisingIdSource> get() = lazy { AmazonAdvertisingIdSource(androidComponent.context) }
val AppComponent.endpointConfig: Lazy<AdvertisingIdInfo> get() = lazy { component(19) as AdvertisingIdInfo }
val AppComponent.settings: Lazy<Any?> get() = lazyComponent(13)
val AppComponent.insetsDefaults: EventTracker get() = trackerComponent.eventTracker()

fun AppComponent.configReference(): AtomicReference<SdkConfig?> = sdkCore.sdkConfig()

internal fun AppComponent.connectionTypeDetector(): ConnectionTypeDetector = component(23) as ConnectionTypeDetector

fun AppComponent.impressionTracker(): ViewBinder = component(16) as ViewBinder

fun AppComponent.networkService(): NetworkService = sdkCore.networkService

fun AppComponent.requestBodyBuilder(): RequestBodyBuilder = sdkCore.requestBodyBuilder

fun AppComponent.endpointRepository(): EndpointRepository = sdkCore.endpointRepository

fun AppComponent.preferencesStore(): PreferencesStore = component(0) as PreferencesStore

fun AppComponent.cacheBundle(): CacheBundle = component(11) as CacheBundle

fun AppComponent.adProvider(): AdRequestBuilder = component(18) as AdRequestBuilder

/** What an index without a component gives. */
fun AppComponent.defaultValue(): Any? = null
