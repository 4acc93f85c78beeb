/*
 * Starts the SDK, with at most one start running at a time. start checks its inputs and queues the
 * listener; only a caller that finds no start running sends the config request on the background
 * executor. The reply or failure goes to ConfigManager, which calls back here through
 * ConfigHolder. finish clears the starting flag and tells every listener queued so far, on the
 * main thread, so callers that joined a running start get the same result.
 */
package core

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import app.ads.ConfigHolder
import app.ads.ConfigReader
import app.ads.ConfigRequester
import app.ads.ConnectivityChecker
import app.ads.EndpointRepository
import app.ads.NetworkRequest
import app.ads.SdkConfig
import app.ads.errors.ConfigError
import app.network.RequestError
import errors.StartError
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject
import sdk.AdSdk

/** Told once the start has ended: with no error when the SDK started. */
interface StartListener {
    /**
     * Called on the main thread once for each accepted registration, with null when the start
     * succeeded.
     */
    fun a(error: StartError?)
}

/** Hands out the SDK's one [Initializer]. */
class InitializerProvider(container: DependencyContainer) {
    val initializer: Lazy<Initializer> = lazy { Initializer(container) }
}

/**
 * Starts the SDK: sends the config request with the app's credentials; [app.ads.ConfigManager]
 * stores the reply and reports here, and the listeners are told on the main thread.
 */
class Initializer(private val container: DependencyContainer) : ConfigHolder {
    /**
     * Start may add listeners from any thread while finish copies and removes them.
     */
    private val listeners = CopyOnWriteArrayList<StartListener>()
    private val main = Handler(Looper.getMainLooper())

    /**
     * True from the first accepted start until finish; it is checked and set under this object's
     * lock.
     */
    @Volatile
    private var starting = false

    /**
     * Looked up on each use, so a re-initialized container's new components are used.
     */
    private val core: CoreComponent get() = container.components.core()

    override val configStore: AtomicReference<SdkConfig?> get() = core.sdkConfig()
    override val sharedPreferences: SharedPreferences get() = container.androidComponent().preferences
    override val connectivityChecker: ConnectivityChecker get() = ConnectivityChecker(container.androidComponent().context)
    override val forceRefresh: Boolean = false

    fun start(appId: String?, appSignature: String?, listener: StartListener, error: StartError?) {
        // A given error is reported as it is, and the listener is never queued.
        if (error != null) {
            main.post { listener.a(error) }
            return
        }
        if (appId.isNullOrEmpty() || appSignature.isNullOrEmpty()) {
            main.post { listener.a(StartError("App id or app signature is empty.", null)) }
            return
        }
        // Queued before the starting check, so a caller joining a running start is told when that
        // start finishes.
        listeners.add(listener)
        synchronized(this) {
            if (starting) return
            starting = true
        }
        val manager = core.configManager
        // Must be set before the request so ConfigManager reports back to this object.
        manager.configCallback = this
        manager.requestBodyBuilder.appId = appId
        container.components.threads().backgroundExecutor().execute {
            val url = manager.endpointRepository.url(EndpointRepository.Endpoint.CONFIG)
            val body = manager.requestBodyBuilder.build()
            val requester = ConfigRequester(url, body)
            // The blocking call is made on the background executor, off the main thread.
            val response = manager.networkService.executeBlocking(NetworkRequest(url, body))
            val reply = if (response.isSuccessful) {
                try {
                    JSONObject(response.text)
                } catch (e: JSONException) {
                    manager.onConfigFailure(requester, RequestError(RequestError.Type.INVALID_RESPONSE, "Invalid config reply: ${e.message}"))
                    return@execute
                }
            } else {
                // A transport error gives NETWORK_FAILURE; otherwise, for example, status 500
                // gives "HTTP 500" with HTTP_ERROR.
                val description = response.error?.let { "Network failure: ${it.message}" } ?: "HTTP ${response.statusCode}"
                val type = if (response.error != null) RequestError.Type.NETWORK_FAILURE else RequestError.Type.HTTP_ERROR
                manager.onConfigFailure(requester, RequestError(type, description))
                return@execute
            }
            manager.onConfigResponse(requester, reply)
        }
    }

    override fun onConfigReady() {
        // The config is what the preferences hold now, as ConfigReader reads it back.
        configStore.set(ConfigReader(container.androidComponent()))
        // Marks the SDK as started, which FullscreenAdController.load checks before loading.
        AdSdk.started = true
        finish(null)
    }

    override fun onConfigError(error: ConfigError) {
        finish(StartError(error.message, error))
    }

    override fun applyStoredConfig(): Boolean {
        // With no stored "config", the empty string fails to parse and the method returns false.
        val stored = sharedPreferences.getString("config", "") ?: ""
        return try {
            configStore.set(SdkConfig(JSONObject(stored)))
            true
        } catch (e: JSONException) {
            false
        }
    }

    private fun finish(error: StartError?) {
        synchronized(this) { starting = false }
        // Only the snapshot is removed, so listeners added meanwhile stay queued for a later
        // finish.
        val told = listeners.toList()
        listeners.removeAll(told)
        main.post { told.forEach { it.a(error) } }
    }
}
