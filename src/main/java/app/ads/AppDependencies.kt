/*
 * Holds the app's shared services as lazily created objects, one set per AppDependencies instance,
 * so nothing is built until first read and later reads return the same object. Some services
 * create others on first use: downloadManager creates cacheManager and networkMonitor, and
 * networkClient creates configProvider. The properties from omidJsStore onward are Lazy handles,
 * not delegated values, so callers read them through value.
 */
package app.ads

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

public class AppDependencies(
    public val app: Application,
    public val context: Context
) {

    /**
     * The file name matches the one Android uses for the default shared preferences, so this
     * instance and that default share the same stored values.
     */
    public val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE,
        )
    }

    public val networkClient: ClientSdk by lazy {
        ClientSdk(
            configProvider
        )
    }

    public val clock: Clock by lazy { DefaultClock() }

    public val adRepository: AdRepository by lazy {
        AdRepository()
    }

    public val objectFactory by lazy {
        DeferredTaskInitializer
    }

    public val sessionStore by lazy {
        SessionStore(context)
    }

    public val logger by lazy {
        EventLogger
    }

    public val analytics by lazy {
        Analytics(logger)
    }

    public val cacheManager by lazy {
        CacheManager(context)
    }
    public val networkMonitor by lazy {
        NetworkMonitor(context)
    }
    public val downloadManager by lazy {
        DownloadManager(cacheManager, networkMonitor)
    }
    public val configProvider by lazy {
        ConfigProvider(context)
    }
    public val omidJsStore = lazy { OmidJsStore(preferences) }
    public val resourceLoader = lazy { ResourceLoader(context, context.contentResolver) }
    public val base64Wrapper = lazy { AdMarkupCodec() }
    public val acrConfig = lazy { objectFactory.invoke() }
    public val contentResolver = lazy { context.contentResolver }
    /**
     * This wraps the clock property, so it returns the same DefaultClock instance and does not
     * create a second one.
     */
    public val sdkTimer = lazy { clock }
    public val referenceHolder = lazy { java.util.concurrent.atomic.AtomicReference<Any?>() }
    /** The ad server the requests go to (the app's setting, read at start). */
    public val adServer = lazy { EndpointRepository(context) }
}
