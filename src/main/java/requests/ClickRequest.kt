package requests

import app.ads.EndpointRepository
import app.ads.EventTracker
import app.ads.NetworkCallback
import app.ads.NetworkRequest
import app.ads.NetworkResponse
import app.ads.NetworkService
import callbacks.ClickResponseCallback
import org.json.JSONObject

/** What a click request is sent with: the endpoints, its body, the network and trackers; the reply goes to [callback]. */
internal class ClickRequest(
    val networkService: NetworkService,
    val endpointRepository: EndpointRepository,
    val requestBodyFactory: RequestBodyFactory,
    val eventTracker: EventTracker,
    val requestLogger: Any?,
) : NetworkCallback {
    var callback: ClickResponseCallback? = null

    override fun onResponse(request: NetworkRequest, response: NetworkResponse) {
        callback?.onResponse(response)
    }
}

/** Makes a request's common body. */
fun interface RequestBodyFactory {
    fun create(): JSONObject
}
