/*
 * Handles the outcome of a config request for whichever ConfigHolder is set in configCallback;
 * with no holder set, only the failure event is recorded. On success, d_2.f is called with the
 * holder's configStore and the "response" object, and the JSON is saved to shared preferences
 * under "config" only when it returns true. On failure, the holder either applies its stored
 * config or gets an error, chosen by forced refresh, connectivity and whether a stored config
 * exists.
 */
package app.ads

import app.ads.errors.CacheConfigurationError
import app.ads.errors.ConfigError
import app.ads.errors.NoConnectionError
import app.ads.errors.RequestConfigError
import app.ads.requests.RequestError
import app.graphics.DrawUtils
import app.json.optJsonObject
import org.json.JSONObject

class ConfigManager(
    val networkService: NetworkService,
    val requestBodyBuilder: RequestBodyBuilder,
    val eventTracker: EventTracker,
    val endpointRepository: EndpointRepository
) : ConfigListener, EventTracker by eventTracker {

    var configCallback: ConfigHolder? = null

    override fun onConfigResponse(requester: ConfigRequester?, response: JSONObject?) {
        val configJson = response.optJsonObject("response")
        configCallback?.let { callback ->
            val json = configJson!!
            if (com.bumptech.glide.d_2.f(callback.configStore, json)) {
                callback.sharedPreferences.edit()
                    .putString("config", json.toString())
                    .apply()
            }
            callback.onConfigReady()
        }
    }

    override fun onConfigFailure(requester: ConfigRequester?, error: RequestError?) {
        val errorMessage = error?.errorDescription ?: "Config failure"
        AdEvent(TrackingEventName.CONFIG_REQUEST_ERROR, errorMessage, "", "", null).recordAdEvent()
        configCallback?.let { callback ->
            val prefs = callback.sharedPreferences
            // Online means the request itself failed, so the error carries the message; offline
            // maps to NoConnectionError.
            val failureType: ConfigError = if (DrawUtils.isOnline(callback.connectivityChecker.context)) {
                RequestConfigError(null, errorMessage)
            } else {
                NoConnectionError
            }

            // A forced refresh reports the failure at once and never falls back to stored config.
            if (callback.forceRefresh) {
                callback.onConfigError(failureType)
                return
            }

            val storedConfig = prefs.getString("config", "")
            if (storedConfig != null && storedConfig.length > 0) {
                // Stored config counts only if applyStoredConfig returns true; otherwise control
                // falls through to the error choice.
                if (callback.applyStoredConfig()) {
                    callback.onConfigReady()
                    return
                }
            }

            val cachedConfig = prefs.getString("config", "")
            // A non-empty stored config that could not be applied gives CacheConfigurationError;
            // an empty or missing one gives the connectivity-based error.
            if (cachedConfig != null && cachedConfig.length > 0) {
                callback.onConfigError(CacheConfigurationError())
            } else {
                callback.onConfigError(failureType)
            }
        }
    }
}
