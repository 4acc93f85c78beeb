package core

import android.app.Application
import android.content.Context
import app.ads.AppDependencies
import app.ads.Logger2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The ad SDK's one object graph holder (app.di's and app.ads' DependencyContainer, and the
 * ServiceLocator): made once, initialized with the application, then its [components] hold the
 * SDK's services.
 */
class DependencyContainer private constructor() {
    /** The Android side of the graph, set by [initialize]. */
    @Volatile
    var appDependencies: AppDependencies? = null
        private set

    val credentials = Credentials()

    /** Made anew by each [initialize], so the services belong to that application. */
    @Volatile
    var components = SdkComponents(this)
        private set

    /** The current components, as the SDK's instance providers look them up on each call. */
    val container: java.util.function.Supplier<SdkComponents> = java.util.function.Supplier { components }

    fun isInitialized(): Boolean = appDependencies != null

    /** The application the container was initialized with. */
    val applicationHolder = platform.ApplicationHolder

    // The object graph's entries, each made once, on first use, by its DependencyFactory id.
    val appContextProvider: AppDependencies get() = androidComponent()
    val runtimeInfo = app.ads.ExecutorComponent()
    val coreRepository by lazy { app.ads.DependencyFactory(this, 1).invoke() as app.ads.ApplicationComponent }
    val coreService by lazy { app.ads.DependencyFactory(this, 2).invoke() as app.ads.OpenMeasurementComponent }
    val dependencyGraph by lazy { app.ads.DependencyFactory(this, 3).invoke() as app.ads.DependencyGraph }
    val componentHolder by lazy { app.ads.DependencyFactory(this, 4).invoke() as app.ads.ComponentHolder }
    val appComponents by lazy { app.ads.DependencyFactory(this, 5).invoke() as app.ads.AppComponents }
    val lazyCoreDependencies by lazy { app.ads.DependencyFactory(this, 9).invoke() as app.ads.TrackerComponent }

    fun initialize(context: Context) {
        val application = context.applicationContext as Application
        applicationHolder.application = application
        appDependencies = app.ads.DependencyFactory(this, 0).invoke() as AppDependencies
        components = SdkComponents(this)
    }

    /** The Android side; the start needs [initialize] first. */
    fun androidComponent(): AppDependencies = appDependencies ?: throw IllegalStateException("Dependency Injection container not initialized.")

    companion object {
        @JvmStatic
        val instance = DependencyContainer()
    }
}

/** The graph under the name the start looks its components up by. */
typealias ServiceLocator = DependencyContainer

/** The app id and signature the SDK was started with. */
class Credentials {
    @Volatile
    var appId: String? = null

    @Volatile
    var appSignature: String? = null
}

/** The settings the app gives the SDK before start. */
class SdkSettings {
    @Volatile
    var testMode: Boolean = false

    /** The app's child-directed tag: null when unspecified. */
    @Volatile
    var childDirected: Boolean? = null
}

/** The SDK's threads: one background executor for start work. */
class SdkThreads {
    private val background: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "ads-background") }

    fun backgroundExecutor(): ExecutorService = background
}

/** The settings and the session they apply to. */
class ConfigComponent {
    val settings = SdkSettings()
    val sessionLazy: Lazy<Session> = lazy { Session() }
}

/** The SDK's services, made on first use from the container's Android side. */
class SdkComponents(private val container: DependencyContainer) {
    private val threads = SdkThreads()
    private val config = ConfigComponent()
    private val tracker = app.ads.SdkEventTracker()
    private val core by lazy { CoreComponent(container.androidComponent(), tracker) }

    val initializerLazy: Lazy<InitializerProvider> = lazy { InitializerProvider(container) }

    /** The SDK's request queue. */
    val queueProvider: Lazy<app.ads.QueueProvider> = lazy { app.ads.QueueProvider() }

    fun threads(): SdkThreads = threads

    fun config(): ConfigComponent = config

    fun tracker(): app.ads.SdkEventTracker = tracker

    fun core(): CoreComponent = core

    /** The SDK session the settings apply to. */
    fun session(): Session = config.sessionLazy.value
}

/** The SDK's own log, under the name the start uses. */
typealias Logger = Logger2

/** The SDK session the settings apply to. */
typealias Session = app.ads.Session
