package app.ads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * The ad components' container, as [ComponentFactory2] builds them from it: the Android side, the
 * ad services, trackers and OM parts, and the scopes ads run in. Its lazies are built on first use
 * through [ComponentFactory2] (or plainly, where nothing builds them).
 */
internal class AppContainer(
    val dependencies: AppDependencies,
    val services: AdServices,
    val trackers: AdTrackers,
    val omComponents: OmComponents,
    val dispatch: DismissDispatch,
    val adScope: CoroutineScope,
    val scope: CoroutineScope,
) {
    val requestBodyBuilder: Lazy<RequestBodyBuilder> = lazy { ComponentFactory2(this, 9)() as RequestBodyBuilder }
    val adMarkupCodec: Lazy<AdMarkupCodec> = lazy { AdMarkupCodec() }
    val redirectConfig: Lazy<RedirectConfig> = lazy { RedirectConfig(dependencies.context, OkHttpClient()) }
    val redirector: Lazy<Redirector> = lazy { ComponentFactory2(this, 11)() as Redirector }
    val omAdState: Lazy<OmAdState> = lazy(DefaultFactory)
    val omImpressionTracker: Lazy<OmImpressionTracker> = lazy { ComponentFactory2(this, 6)() as OmImpressionTracker }
    val repositorySource: Lazy<Any?> = lazy { null }
    val eventRouter: Lazy<EventRouter> = lazy { ComponentFactory2(this, 3)() as EventRouter }
}

/** The ad services the components share. */
internal class AdServices(
    val adStore: Any?,
    val networkService: NetworkService,
    val endpointRepository: EndpointRepository,
    val requestBodyBuilder: RequestBodyBuilder,
    val adUnitFactory: Any?,
    val sessionStore: Lazy<Any?>,
    val configRepo: Lazy<Any?>,
    val viewabilityConfig: Any?,
    val externalLinkChecker: Lazy<Any?>,
    val identity: AdvertisingIdInfo,
    val connectionTypeDetector: ConnectionTypeDetector,
    val pendingRef: Any?,
    val impressionSession: Lazy<Any?>,
    val connectionSource: Lazy<Any?>,
    val cacheStore: Lazy<Any?>,
)

internal class AdTrackers(val eventTracker: EventTracker)

internal class OmComponents(val omManager: OmidManager, val impressionTracker: Lazy<Any?>)

/** Where an ad's dismissal is dispatched. */
internal class DismissDispatch(val dispatcher: Any?)

/** Encodes ad markup for requests (Base64). */
class AdMarkupCodec {
    fun encode(markup: String): String = android.util.Base64.encodeToString(markup.toByteArray(), android.util.Base64.NO_WRAP)
}

/** The ad sessions' store. */
class AdStateStore

/** The ad config's repository. */
class AdConfigRepo

/** Loads ads: its scope, store, request body, network and OM manager (ComponentFactory2 case 0). */
internal class AdController(
    val adScope: CoroutineScope,
    val adStore: Any?,
    val requestBodyBuilder: RequestBodyBuilder,
    val networkService: NetworkService,
    val tcfConfig: app.common.TcfConfig,
    val adMarkupCodec: AdMarkupCodec,
    val omManager: OmidManager,
    val eventTracker: EventTracker,
    val endpointRepository: EndpointRepository,
)

/** Makes ad sessions (case 1). */
internal class AdSessionFactory(
    val networkService: NetworkService,
    val requestBodyBuilder: RequestBodyBuilder,
    val eventTracker: EventTracker,
    val adUnitFactory: Any?,
)

/** Reports ad errors (case 2). */
internal class AdErrorHelper(
    val sessionStore: AdStateStore,
    val configRepo: AdConfigRepo,
    val viewabilityConfig: Any?,
    val adScope: CoroutineScope,
)

/** Routes ad events to the tracker (case 3). */
internal class EventRouter(val eventTracker: EventTracker)

/** Plays a loaded ad (case 4). */
internal class AdPlayerController(
    val adStore: Any?,
    val sessionStore: AdStateStore,
    val redirector: Redirector,
    val externalLinkChecker: ExternalLinkChecker,
    val adScope: CoroutineScope,
    val networkService: NetworkService,
    val requestBodyBuilder: RequestBodyBuilder,
    val scope: CoroutineScope,
    val omManager: OmidManager,
    val omAdState: OmAdState,
    val omImpressionTracker: OmImpressionTracker,
    val dismissEventDispatcher: Any?,
    val eventTracker: EventTracker,
    val endpointRepository: EndpointRepository,
    val adUnitFactory: Any?,
) {
    /** The playing ad's media, set when its playback starts. */
    lateinit var playback: AdPlayback

    /** Hands [command] to the ad's lifecycle [callback]. */
    fun dispatchCommand(command: PlayerCommand, callback: AdLifecycleCallback) = callback.onCommand(command)
}

/** Binds the ad repository to its source (case 5). */
internal class RepositoryBinding(val adRepository: AdRepository, val source: Any?)

/** Makes OM parts (case 7). */
internal class OmFactory(val base64Wrapper: AdMarkupCodec)

/** Presents an ad (case 8). */
internal class AdPresenter(
    val adScope: CoroutineScope,
    val sessionStore: AdStateStore,
    val adMarkupCodec: AdMarkupCodec,
    val eventTracker: EventTracker,
)

/** Makes an ad's views (the last case). */
internal class AdViewFactory(
    val context: Context,
    val adRepository: AdRepository,
    val adStore: Any?,
    val eventRouter: EventRouter,
    val viewabilityConfig: Any?,
    val scope: CoroutineScope,
    val networkService: NetworkService,
    val omImpressionTracker: OmImpressionTracker,
    val eventTracker: EventTracker,
)
