// Stand-in for Firebase Functions (not served): a callable function is a POST of {"data": ...} to
// its URL; a streaming call asks for server-sent events and hands the response to the app's
// stream callback (app.cache.DelegatingWrapper). Tests point the URL at a loopback server.
package com.google.firebase.functions

import app.cache.DelegatingWrapper
import functions.StreamCallback
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.net.URL

class FirebaseFunctions(private val client: OkHttpClient = OkHttpClient()) {
    fun getHttpsCallableFromUrl(url: URL): HttpsCallableReference = HttpsCallableReference(client, url)
}

class HttpsCallableReference(private val client: OkHttpClient, private val url: URL) {
    /** Starts the call; its messages, result or error reach [callback]. */
    fun stream(data: Any?, callback: StreamCallback): Call {
        val body = JSONObject().put("data", JSONObject.wrap(data)).toString()
        val request = Request.Builder().url(url)
            .header("Accept", "text/event-stream")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        return client.newCall(request).also { it.enqueue(DelegatingWrapper(callback, 2)) }
    }
}
