// Stand-in for React Native's com.facebook.react.devsupport.inspector.InspectorNetworkHelper (loads a
// URL for the debugger): an OkHttp call whose callback is the first commit's wrappers.CallbackAdapter.
// Part of the React Native stand-in, see README.
package com.facebook.react.devsupport.inspector

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import wrappers.CallbackAdapter

object InspectorNetworkHelper {
  private val client by lazy { OkHttpClient() }

  /** Starts loading [url]; [listener] gets its headers, body chunks and completion, or its error. The call can be cancelled. */
  @JvmStatic
  fun loadNetworkResource(url: String, listener: InspectorNetworkRequestListener): Call =
    client.newCall(Request.Builder().url(url).build()).also { it.enqueue(CallbackAdapter(listener as Any)) }
}
