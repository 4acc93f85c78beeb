// Stand-in for React Native's com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener
// (receives a network request made for the debugger). Part of the React Native stand-in, see README.
package com.facebook.react.devsupport.inspector

interface InspectorNetworkRequestListener {
    fun onHeaders(status: Int, headers: Map<String, String?>)

    fun onData(data: String)

    fun onError(message: String?)

    fun onCompletion()
}
