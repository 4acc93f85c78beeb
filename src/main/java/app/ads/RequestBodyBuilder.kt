package app.ads

import android.content.Context
import android.os.Build
import org.json.JSONObject

/**
 * Builds the JSON body of the SDK's requests: the app ([appId]), the device's identity
 * (advertising id and its tracking status, the SDK's id) and connection type.
 */
class RequestBodyBuilder internal constructor(
    val context: Context,
    val advertisingIdInfo: AdvertisingIdInfo,
    internal val connectionTypeDetector: ConnectionTypeDetector,
) {
    /** As the ad components build it: of these it reads the identity's advertising id and the connection type. */
    internal constructor(
        context: Context,
        identity: AdvertisingIdInfo,
        connectionTypeDetector: ConnectionTypeDetector,
        previousPlaybackRef: Any?,
        preferences: android.content.SharedPreferences,
        configRepo: AdConfigRepo,
        impressionSession: ImpressionSession,
        adUnitFactory: Any?,
        connectionSource: Any?,
        scope: kotlinx.coroutines.CoroutineScope,
        cacheStore: Any?,
    ) : this(context, identity, connectionTypeDetector)

    @Volatile
    var appId: String? = null

    /** Reads the advertising id, so not on the main thread. */
    fun identity(): Identity = Identity(advertisingIdInfo.getAdvertisingId(), AdvertisingIdInfo.getUniqueId2(context, true))

    fun build(): JSONObject {
        val identity = identity()
        return JSONObject()
            .put("app", JSONObject().put("id", appId).put("bundle", context.packageName))
            .put(
                "device",
                JSONObject()
                    .put("ifa", identity.advertisingId.advertisingId ?: "")
                    .put("tracking", identity.advertisingId.status.name)
                    .put("uuid", identity.uuid)
                    .put("connectiontype", connectionTypeDetector.getConnectionType().name)
                    .put("os", "Android")
                    .put("osv", Build.VERSION.RELEASE)
                    .put("model", Build.MODEL),
            )
            .put("sdk", SDK_VERSION)
    }

    companion object {
        const val SDK_VERSION = "9.12.0"
    }
}
