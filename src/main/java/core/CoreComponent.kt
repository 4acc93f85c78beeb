package core

import app.ads.AppDependencies
import app.ads.ApplicationComponent
import app.ads.ConfigManager
import app.ads.DependencyFactory
import app.ads.EndpointRepository
import app.ads.EventTracker
import app.ads.NetworkService
import app.ads.OmImpressionTracker
import app.ads.OmidManager
import app.ads.OpenMeasurementSessionBuilder
import app.ads.RedirectConfig
import app.ads.Redirector
import app.ads.RequestBodyBuilder
import app.ads.SdkConfig
import app.ads.cacheBundle
import app.ads.connectionTypeDetector
import app.ads.endpointConfig
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/** The SDK's network side: the server's endpoints, request bodies, the config and the ad controllers. */
class CoreComponent(val androidComponent: AppDependencies, val eventTracker: EventTracker) {
    val context = androidComponent.context
    val client = OkHttpClient()
    val networkService = NetworkService(client)
    val endpointRepository = EndpointRepository(context)

    /** The SDK's application services for this start (DependencyFactory id 1), which ComponentFactory builds the components from. */
    private val graph = DependencyFactory(DependencyContainer.instance, 1).invoke() as ApplicationComponent
    val requestBodyBuilder = RequestBodyBuilder(context, graph.endpointConfig.value, graph.connectionTypeDetector())
    val configManager = ConfigManager(networkService, requestBodyBuilder, eventTracker, endpointRepository)
    val redirector = Redirector(RedirectConfig(context, client))

    /** The ads' asset files, under the cache directory's managed_file_cache_v2 (ComponentFactory case 11). */
    private val cacheBundle = graph.cacheBundle()
    val fileCache = cacheBundle.fileCache
    val adManager = cacheBundle.adManager

    /** Where loads run; a failed one leaves the others going. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val config = AtomicReference<SdkConfig?>()

    val interstitialController by lazy { InterstitialController(this) }
    val rewardedController by lazy { RewardedController(this) }

    /** Open Measurement: its manager (OMSDK activated, the OMID script) and the shown ads' session tracker. */
    @Suppress("UNCHECKED_CAST")
    val omidManager by lazy { OmidManager(context, androidComponent.omidJsStore.value, androidComponent.resourceLoader.value, config as AtomicReference<SdkConfig>) }
    val omImpressionTracker by lazy { OmImpressionTracker(omidManager, OpenMeasurementSessionBuilder()) }

    /** The config the start took, once it has. */
    fun sdkConfig(): AtomicReference<SdkConfig?> = config
}
