/*
 * Bridges analytics calls from React Native: each call wraps its work in a task, runs it on one
 * background thread shared by all module instances, and settles the JavaScript promise when that
 * task completes. logEvent first copies the event's parameters into a Bundle. Because there is
 * only one thread, the calls run one at a time in the order they arrive.
 */
package app.analytics

import android.os.Bundle
import app.firebase.tasks.DispatchTask
import app.tasks2.DispatchCallable
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executors

/** React Native Firebase's analytics module: its calls run on a background thread (DispatchTask 2, 3; DispatchCallable 2, 3). */
class AnalyticsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    @JvmField
    val context: Any? = reactContext

    override fun getName(): String = "NativeRNFBTurboAnalytics"

    fun setAnalyticsCollectionEnabled(enabled: Boolean, promise: Promise) = settle(Tasks.call(executor, DispatchTask(2, this, enabled)), promise)

    fun setUserId(id: String?, promise: Promise) = settle(Tasks.call(executor, DispatchTask(3, this, id)), promise)

    /** Logs event [name] with its parameters (strings, numbers, booleans). */
    fun logEvent(name: String, params: ReadableMap, promise: Promise) {
        val bundle = Bundle()
        // Only string, double and boolean values are copied; any other value, such as a null, a
        // map or an array, is dropped without an error.
        for ((key, value) in params.toHashMap()) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
            }
        }
        settle(Tasks.call(executor, DispatchCallable(Hj.UniversalFirebaseAnalyticsModule(context), name, bundle, 2)), promise)
    }

    fun setUserProperty(name: String, value: String?, promise: Promise) =
        settle(Tasks.call(executor, DispatchCallable(Hj.UniversalFirebaseAnalyticsModule(context), name, value, 3)), promise)

    /**
     * On success the promise resolves with the task's result; on failure it rejects with code
     * analytics/unknown and the exception's message, which may be null.
     */
    private fun settle(task: Task<Any?>, promise: Promise) {
        task.addOnCompleteListener { if (it.isSuccessful) promise.resolve(it.result) else promise.reject("analytics/unknown", it.exception?.message, it.exception) }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
