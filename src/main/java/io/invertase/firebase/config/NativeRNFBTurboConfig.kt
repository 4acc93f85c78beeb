package io.invertase.firebase.config

import android.os.Bundle
import app.cache.CustomSignals
import app.firebase.tasks.DispatchTask
import app.remoteconfig.RemoteConfig
import app.tasks2.DispatchCallable
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.Executors

/**
 * React Native Firebase's Remote Config module: fetch settings (DispatchTask 4, saved by 16) and
 * custom signals (DispatchTask 15) are kept on the app's Remote Config executor; defaults come from
 * an XML resource (DispatchCallable 4, stored by DispatchTask 17).
 */
class NativeRNFBTurboConfig(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    init {
        FirebaseApp.initializeApp(reactContext)
    }

    override fun getName(): String = "NativeRNFBTurboConfig"

    /** {minimumFetchInterval, fetchTimeout} in seconds. */
    fun setConfigSettings(appName: String, settings: ReadableMap, promise: Promise) {
        val bundle = Bundle()
        for ((key, value) in settings.toHashMap()) if (value is Double) bundle.putDouble(key, value)
        val app = FirebaseApp.getInstance(appName)
        settle(Tasks.call(RemoteConfig.getInstance(app).executor, DispatchTask(4, bundle, app)), promise)
    }

    /** Signals by key: a string or number value, or null to remove the key. */
    fun setCustomSignals(appName: String, signals: ReadableMap, promise: Promise) {
        val remoteConfig = RemoteConfig.getInstance(FirebaseApp.getInstance(appName))
        val values = signals.toHashMap().mapValues { (_, value) ->
            if (value is Double && value % 1.0 == 0.0) value.toLong().toString() else value?.toString()
        }
        settle(Tasks.call(remoteConfig.executor, DispatchTask(15, remoteConfig, CustomSignals(values))), promise)
    }

    /** Stores the defaults of the XML resource res/xml/<resourceName> (DispatchCallable 4, which waits for them). */
    fun setDefaultsFromResource(appName: String, resourceName: String, promise: Promise) {
        val context = getReactApplicationContext()
        settle(Tasks.call(executor, DispatchCallable(Lj.UniversalFirebaseConfigModule(context), resourceName, FirebaseApp.getInstance(appName), 4)), promise)
    }

    private fun settle(task: Task<Any?>, promise: Promise) {
        task.addOnCompleteListener({ it.run() }) {
            if (it.isSuccessful) promise.resolve(null) else promise.reject("config/unknown", it.exception?.message, it.exception)
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
