package app.ads

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** One request to the ad server: GET without a [body], else POST of the JSON body. */
class NetworkRequest(val url: String, val body: JSONObject? = null, val headers: Map<String, String> = emptyMap()) {
    /** [path] of [baseUrl], posting [body] (plus the appended parameters) and telling [callback] the reply. */
    internal constructor(
        baseUrl: String,
        path: String,
        body: JSONObject?,
        priority: RequestPriority,
        callback: NetworkCallback?,
        eventTracker: EventTracker?,
        requestLogger: Any?,
    ) : this(baseUrl + path, body ?: JSONObject()) {
        this.callback = callback
    }

    internal var callback: NetworkCallback? = null

    /** Sent at once rather than queued. */
    var immediate = false

    /** Adds [key] to the body. */
    fun appendParam(key: String, value: Any?) {
        body?.put(key, value ?: JSONObject.NULL)
    }
}

/** How soon a request is sent. */
enum class RequestPriority { LOW, NORMAL, HIGH }

/** Told the reply to a request. */
internal interface NetworkCallback {
    fun onResponse(request: NetworkRequest, response: NetworkResponse)
}

/** The ad SDK's HTTP client: runs a [NetworkRequest] over OkHttp and answers a [NetworkResponse]. */
class NetworkService(val client: OkHttpClient = OkHttpClient()) : P6.AdHttpClient {
    /** A GET of [url] as an M6.HttpReply reply (what BridgeHost.fetchVast reads). */
    override fun get(url: String, headers: Map<String, String>): Any =
        executeBlocking(NetworkRequest(url, null, headers)).let { M6.HttpReply(it.isSuccessful, it.statusCode, lazy { it.text }) }

    /** As the object graph's [ComponentProvider] builds it: only an OkHttp client as call factory is used. */
    constructor(
        context: android.content.Context,
        callFactory: Any?,
        logger: Any?,
        deviceInfo: Any?,
        preferences: Any?,
        executor: java.util.concurrent.ExecutorService,
        config: Any?,
    ) : this(callFactory as? OkHttpClient ?: OkHttpClient())

    /** The reply, or a failed response carrying the I/O error; never throws for the network. */
    internal fun executeBlocking(request: NetworkRequest): NetworkResponse {
        return try {
            val builder = Request.Builder().url(request.url)
            request.headers.forEach { (name, value) -> builder.header(name, value) }
            request.body?.let { builder.post(it.toString().toRequestBody("application/json; charset=utf-8".toMediaType())) }
            client.newCall(builder.build()).execute().use { response ->
                val body = response.body
                NetworkResponse(response.isSuccessful, response.code, body?.bytes(), null, body?.contentType()?.charset()?.name())
            }
        } catch (e: IOException) {
            NetworkResponse(e)
        } catch (e: IllegalArgumentException) {
            NetworkResponse(e)
        }
    }

    internal suspend fun execute(request: NetworkRequest): NetworkResponse =
        withContext(Dispatchers.IO) { executeBlocking(request) }

    /** Sends [request] on a background thread and tells its callback the reply. */
    fun submit(request: NetworkRequest) {
        Thread({ request.callback?.onResponse(request, executeBlocking(request)) }, "ads-request").start()
    }
}
