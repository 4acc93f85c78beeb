package app.ads

/**
 * The object graph's components, each holding the lazily made services of one part of the SDK
 * ([AppComponents], [ComponentHolder], the session loader's dependencies). Nothing on the running
 * path reads these services yet.
 */
class ExecutorComponent

/** The OM side of the graph (DependencyFactory id 2, the container's coreService). */
class OpenMeasurementComponent(val androidComponent: AppDependencies, val applicationComponent: ApplicationComponent)

/**
 * The SDK's application services (DependencyFactory id 1, the container's coreRepository): its
 * session and privacy settings, read by the session loader.
 */
class ApplicationComponent(
    val androidComponent: AppDependencies,
    val executorComponent: ExecutorComponent,
    val dependencyGraph: DependencyGraph,
    val trackerComponent: TrackerComponent,
) {
    val sessionProvider: Lazy<Any?> = lazy { core.DependencyContainer.instance.components.session() }
    val privacyProvider: Lazy<Any?> = lazy { core.DependencyContainer.instance.components.config().settings }

}

/**
 * The tracking side of the graph (DependencyFactory id 9, the container's lazyCoreDependencies):
 * the Android side, the application services and the presenter, each read on first use.
 */
class TrackerComponent(val androidComponent: Lazy<Any?>, val applicationComponent: Lazy<Any?>, val presenter: Lazy<Any?>) {
    /** The SDK's one event tracker. */
    val eventTrackerProvider: Lazy<Any?> = lazy { core.DependencyContainer.instance.components.tracker() }

    fun eventTracker(): EventTracker = eventTrackerProvider.value as EventTracker
}

/** The Android side of the graph under the name DependencyFactory builds it by (one class). */
typealias AppContextProvider = AppDependencies

typealias CoreRepository = ApplicationComponent

typealias CoreService = OpenMeasurementComponent

typealias LazyCoreDependencies = TrackerComponent

/** The rendering side of the graph (DependencyFactory's other ids). */
class AuxiliaryService(val androidComponent: AppDependencies, val applicationComponent: ApplicationComponent)

/** Builds one of [AppComponents]' providers, chosen by [kind], from the components it was given. */
class ComponentLambda(val first: Any, val second: Any, val third: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class TrackerUtilsLambda(val applicationComponent: ApplicationComponent, val trackerComponent: TrackerComponent, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class AndroidComponentLambda(val androidComponent: AppDependencies, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** The services [ComponentProvider] builds from a [ServiceComponent] and an [AdsComponent]. */
class ServiceComponent(private val context: android.content.Context, val executor: Lazy<Any?>) {
    fun context(): android.content.Context = context
}

class AdsComponent(
    val androidComponent: AppDependencies,
    val config: Any?,
    val deviceInfo: Lazy<Any?>,
    val viewabilityWrapper: Lazy<Any?>,
    val viewabilityTracker: Lazy<Any?>,
    val networkCallFactory: Lazy<Any?>,
) {
    fun socket(): Any? = null

    fun session(): Any? = null

    fun logger(): Any? = null

    fun deviceIdProvider(): Any? = null
}

class EventService(
    val context: android.content.Context,
    val socket: Any?,
    val session: Any?,
    val logger: Any?,
    val deviceIdProvider: Any?,
    val deviceInfo: Any?,
    val config: Any?,
)

class TrackingService(
    val session: Any?,
    val viewabilityWrapper: Any?,
    val logger: Any?,
    val socket: Any?,
    val viewabilityTracker: Any?,
    val context: android.content.Context,
)

/** Loads an ad of [adType] once the SDK session started; [callback] hears of a load refused. */
class AdSessionLoader(
    val dependencies: SessionDependencies,
    val adType: String,
    val adConfig: app.requests.AdConfig,
    val expiryListener: Any?,
    val callback: app.results.ResultCallback,
    private val sessionId: String?,
) {
    fun sessionId(): String? = sessionId
}

class SessionDependencies(
    private val scheduler: Any?,
    private val fileCache: Any?,
    private val applicationComponent: ApplicationComponent,
    private val trackerComponent: TrackerComponent,
) {
    fun scheduler(): Any? = scheduler

    fun fileCache(): Any? = fileCache

    fun applicationComponent(): ApplicationComponent = applicationComponent

    fun trackerComponent(): TrackerComponent = trackerComponent
}

/** Expires a loaded ad of a session. */
class ExpiryHandler(
    val adType: String,
    val mediation: String?,
    val sessionId: String?,
    val scheduler: Any?,
    val fileCache: Any?,
    val session: Any?,
    val privacy: Any?,
    val eventTracker: Any?,
    val expiryListener: Any?,
)

/** The app's preferences, under the name the graph reads them by. */
fun AppDependencies.preferenceUtil(): android.content.SharedPreferences = preferences
