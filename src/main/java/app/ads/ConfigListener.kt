package app.ads

import app.ads.requests.RequestError
import org.json.JSONObject

/** Told how the config request ended: its reply, or why it failed. */
interface ConfigListener {
    fun onConfigResponse(requester: ConfigRequester?, response: JSONObject?)

    fun onConfigFailure(requester: ConfigRequester?, error: RequestError?)
}

/** The config request: where it goes and its body. */
class ConfigRequester(val url: String, val body: JSONObject)
