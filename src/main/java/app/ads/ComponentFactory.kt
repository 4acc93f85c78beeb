/*
 * Builds one of many SDK components per call, with the branch picked by the index fixed at
 * construction. Each branch gathers its inputs from the owning AppComponent, through its lazy
 * values, its accessor methods or its dependencies object, and returns the result. Most branches
 * construct a new object on every invoke. Some branches yield factories instead of values, so
 * building can be put off: indices 2 and 4 return DelegateFactory instances, and index 11 captures
 * ComponentFactory copies for indices 8 and 9. Any index outside 0 to 24 falls through to the
 * owner's defaultValue().
 */
package app.ads

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import app.common.FileCache
import app.ads.AdManager as LoadedAd
import compat.ReferenceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import platform.ApplicationHolder
import ui.compose.bridge.LazyValueSupplier

class ComponentFactory(
  val owner: AppComponent,
  val index: Int
) : () -> Any? {
  override fun invoke(): Any? {
    return when (this.index) {
      0 -> {
        // Preferences are read from the owner's dependencies on every call and wrapped in a new
        // store.
        val preferences: SharedPreferences = this.owner.dependencies.getPreferences()
        PreferencesStore(preferences)
      }
      1 -> {
        val bridgeLoader = this.owner.bridgeLoader.value
        val loaderConfig = this.owner.loaderConfig.value
        val loaderState = this.owner.loaderState.value
        ServiceBundle(bridgeLoader, loaderConfig, loaderState)
      }
      // Returns a DelegateFactory bound to the owner rather than a built component.
      2 -> DelegateFactory(this.owner, 0)
      3 -> {
        val configLoader = this.owner.configLoader.value
        val codec = Base64Codec()
        BridgeLoader(configLoader, codec)
      }
      4 -> DelegateFactory(this.owner, 1)
      5 -> {
        val dependencies = this.owner.dependencies
        val context: Context = dependencies.context
        val resolver: ContentResolver = dependencies.contentResolver.value
        ResourceLoader(context, resolver)
      }
      6 -> {
        val configReference = this.owner.configReference()
        LoaderState(configReference)
      }
      7 -> {
        val dependencies = this.owner.dependencies
        val context: Context = dependencies.context
        val sdkTimer = dependencies.sdkTimer.value
        val referenceHolder = dependencies.referenceHolder.value
        CacheLoader(context, sdkTimer, referenceHolder)
      }
      8 -> {
        // The non-null cast throws if the config reference holds null, so this branch needs an
        // SdkConfig to be stored first.
        val config = (this.owner.configReference().get() as SdkConfig)
        config.cacheConfig
      }
      9 -> {
        // Same precondition as index 8: a stored SdkConfig is required.
        val config = (this.owner.configReference().get() as SdkConfig)
        config.prefetchConfig
      }
      10 -> {
        val connectionTypeDetector = this.owner.connectionTypeDetector()
        ExoPlayerAdapter(connectionTypeDetector)
      }
      11 -> {
        // Each call creates its own scope on the IO dispatcher, and the SupervisorJob keeps one
        // failing child coroutine from cancelling its siblings.
        val job = SupervisorJob()
        val ioDispatcher = Dispatchers.IO
        val scope: CoroutineScope = CoroutineScope(job + ioDispatcher)
        val context: Context = ApplicationHolder.context()
        val fileCache = FileCache()
        fileCache.context = context
        fileCache.ioDispatcher = ioDispatcher
        fileCache.cacheSubdir = "managed_file_cache_v2"
        // The lazy delays computing cacheDirectory until it is first read.
        fileCache.cacheDirectory = lazy(LazyValueSupplier(fileCache, 16))
        val client: OkHttpClient = OkHttpClient()
        val httpDispatcher = HttpDispatcher(client, ioDispatcher)
        val referenceFactory = ReferenceFactory(scope)
        val loadedAd = LoadedAd(fileCache, referenceFactory, ioDispatcher)
        // Factories for indices 8 and 9 are passed instead of the configs, so reading the stored
        // SdkConfig is put off until CacheBundle invokes them.
        val cacheConfigFactory = ComponentFactory(this.owner, 8)
        val prefetchConfigFactory = ComponentFactory(this.owner, 9)
        CacheBundle(scope, fileCache, httpDispatcher, loadedAd, referenceFactory, ioDispatcher, cacheConfigFactory, prefetchConfigFactory)
      }
      12 -> {
        // Unlike the casts for indices 8, 9 and 13, this nullable cast tolerates a missing config.
        val config = (this.owner.configReference().get() as SdkConfig?)
        var playerType: VideoPlayerType? = if (config == null) null else {
          val videoSettings = config.videoSettings
          if (videoSettings == null) null else videoSettings.playerType
        }
        // A null config, null videoSettings or null playerType all end up as EXO_PLAYER, while a
        // playerType that is set is kept as it is.
        if (playerType == null) {
          playerType = VideoPlayerType.EXO_PLAYER
        }
        Logger2.debug("Video player type: " + playerType, null)
        playerType
      }
      13 -> {
        // Like index 8, this needs a stored config.
        val config = (this.owner.configReference().get() as SdkConfig)
        RenderingState(config)
      }
      14 -> {
        val eventSource = this.owner.eventSource.value
        val playerAdapter = this.owner.playerFactory.value
        PlayerBinding(playerAdapter, eventSource)
      }
      15 -> {
        val eventSource = this.owner.eventSource.value
        ClientEventSender(eventSource)
      }
      16 -> {
        val context = this.owner.dependencies.context
        val configReference = this.owner.configReference()
        ViewBinder(context, configReference)
      }
      17 -> {
        val context = this.owner.dependencies.context
        ContextHolder(context)
      }
      18 -> {
        val dependencies = this.owner.dependencies
        val context: Context = dependencies.context
        val adServer = dependencies.adServer.value
        val advertisingIdInfo = this.owner.endpointConfig.value
        val base64Wrapper = dependencies.base64Wrapper.value
        AdRequestBuilder(context, adServer, advertisingIdInfo, base64Wrapper)
      }
      19 -> {
        val contextHolder = this.owner.contextHolder.value
        val resourceLoader = this.owner.connectionHolder.value
        AdvertisingIdInfo(contextHolder, resourceLoader)
      }
      20 -> {
        val dependencies = this.owner.dependencies
        val packageManager: PackageManager = dependencies.context.getPackageManager()
        ExternalLinkChecker(packageManager)
      }
      21 -> {
        val context = this.owner.dependencies.context
        val viewabilityConfig = ViewabilityConfig(context)
        viewabilityConfig
      }
      22 -> {
        val settings = this.owner.settings.value
        val viewBinder = this.owner.impressionTracker()
        val networkService = this.owner.networkService()
        val requestBodyBuilder = this.owner.requestBodyBuilder()
        val configReference = this.owner.configReference()
        val insetsDefaults = this.owner.insetsDefaults
        val renderingState = this.owner.endpointRepository()
        val preferencesStore = this.owner.preferencesStore()
        AdSession(settings, viewBinder, networkService, requestBodyBuilder, configReference, insetsDefaults, renderingState, preferencesStore)
      }
      23 -> {
        val context = this.owner.dependencies.context
        ConnectionTypeDetector(context)
      }
      24 -> {
        // The request queue is taken from the global SdkContainer instance rather than from the
        // owner.
        val queueProvider = SdkContainer.instance.components.queueProvider.value
        val requestQueue = queueProvider.queue()
        val adRequestBuilder = this.owner.adProvider()
        val dispatcher = AdRequestDispatcher(requestQueue, adRequestBuilder)
        dispatcher
      }
      else -> this.owner.defaultValue()
    }
  }
}
