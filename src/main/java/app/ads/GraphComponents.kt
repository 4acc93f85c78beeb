package app.ads

/**
 * The object graph's components, each holding the lazily made services of one part of the SDK
 * ([AppComponents], [ComponentHolder], the session loader's dependencies). Nothing on the running
 * path reads these services yet.
 */
class ExecutorComponent

class OpenMeasurementComponent

class ApplicationComponent(val sessionProvider: Lazy<Any?>, val privacyProvider: Lazy<Any?>)

class TrackerComponent(val eventTrackerProvider: Lazy<Any?>)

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
