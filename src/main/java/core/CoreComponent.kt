package core

import app.ads.AdManager
import app.ads.AdvertisingIdInfo
import app.common.FileCache
import app.ads.AmazonAdvertisingIdSource
import app.ads.AppDependencies
import app.ads.ConfigManager
import app.ads.ConnectionTypeDetector
import app.ads.EndpointRepository
import app.ads.EventTracker
import app.ads.GoogleAdvertisingIdSource
import app.ads.NetworkService
import app.ads.OmImpressionTracker
import app.ads.OmidManager
import app.ads.OpenMeasurementSessionBuilder
import app.ads.RedirectConfig
import app.ads.Redirector
import app.ads.RequestBodyBuilder
import app.ads.SdkConfig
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
    val requestBodyBuilder = RequestBodyBuilder(
        context,
        AdvertisingIdInfo(GoogleAdvertisingIdSource(context), AmazonAdvertisingIdSource(context)),
        ConnectionTypeDetector(context),
    )
    val configManager = ConfigManager(networkService, requestBodyBuilder, eventTracker, endpointRepository)
    val redirector = Redirector(RedirectConfig(context, client))

    /** The ads' asset files, under the cache directory's managed_file_cache_v2. */
    val fileCache = FileCache().apply {
        context = this@CoreComponent.context
        ioDispatcher = Dispatchers.IO
        cacheSubdir = "managed_file_cache_v2"
        client = this@CoreComponent.client
    }
    val adManager = AdManager(fileCache)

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
