package io.invertase.firebase.database

import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.tasks.Task

/** React Native Firebase's Realtime Database query module. */
class NativeRNFBTurboDatabaseQuery {
    companion object {
        /** A query listener's registration ended (CompletionHandler kind 2); nothing is known of its body yet. */
        @JvmStatic
        fun a(appName: String, dbURL: String, props: ReadableMap, task: Task<*>) {}

        /** A query reference for [path] (DispatchCallable kind 5); nothing is known of its body yet. */
        @JvmStatic
        fun b(service: String, database: fd.d_2, path: String): Any? = null
    }
}
