// Stand-in for React Native's com.facebook.react.runtime.ReactHostImpl, the app's React host: it
// starts the React instance (here without a JS engine; loading the bundle only records its URL and logs
// the bundle and startup markers), follows the activity's lifecycle, reloads and
// destroys the instance. Members keep the shrunk build's names (o, j, w, v, d, n, c(), g(), h(),
// f(), l()). Part of the React Native stand-in, see README.
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import android.util.Log
import app.bridge2.ObjectAdapter
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.inspector.FrameTimingsObserver
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.runtime.internal.bolts.Task
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import reacthost.ReactHostHandle

/**
 * [nativeModules] makes the native modules of each new React context (registered so that
 * ReactContext.getNativeModule finds them), as React Native's packages do; [packages] give each context's
 * UI manager their view managers.
 */
class ReactHostImpl @JvmOverloads constructor(
    context: Context,
    private val packages: List<ReactPackage> = emptyList(),
    private val nativeModules: (ReactApplicationContext) -> List<Any> = { emptyList() },
) : ReactHostHandle {

    private val appContext: Context = context.applicationContext ?: context
    private val id = x.getAndIncrement()
    private var activityRef: WeakReference<Activity>? = null

    /** The lifecycle state holder. */
    @JvmField
    val o = ReactLifecycleStateManager()

    /** The running React instance, or null before start and after destroy. */
    @JvmField
    @Volatile
    var j: ReactInstance? = null

    /** The destroy in progress, if any. */
    @JvmField
    @Volatile
    var w: Task<Void?>? = null

    /** The reload in progress, if any. */
    @JvmField
    @Volatile
    var v: Task<ReactInstance?>? = null

    /** The executor the host's steps run on (React Native's background executor; here inline). */
    @JvmField
    val d: Executor = Task.IMMEDIATE

    /** The host's step log. */
    @JvmField
    val n = BridgelessReactStateTracker()

    /** The frame timings observer while tracing records frames. */
    @JvmField
    var u: FrameTimingsObserver? = null

    /** Exceptions handed to the host by [h], oldest first. */
    val hostExceptions: MutableList<Exception> = ArrayList()

    val currentReactContext: ReactContext?
        get() = j?.a

    private fun log(method: String, message: String) = n.k("ReactHost{$id}.$method", message)

    /** Starts the React instance unless it runs already. */
    fun start(): Task<ReactInstance?> {
        j?.let { return Task.forResult(it) }
        log("start()", "Creating ReactInstance")
        val reactContext = BridgelessReactContext(appContext, this)
        nativeModules(reactContext).forEach(reactContext::addNativeModule)
        val uiManager = reactContext.getNativeModule(UIManagerModule::class.java)!!
        packages.flatMap { it.createViewManagers(reactContext) }.forEach { uiManager.viewManagers[it.getName()] = it }
        val instance = ReactInstance(reactContext)
        j = instance
        if (o.c == LifecycleState.BEFORE_CREATE) o.c = LifecycleState.BEFORE_RESUME
        c()?.let { activity -> if (o.c == LifecycleState.RESUMED) reactContext.setCurrentActivity(activity) }
        // The app's bundle, through the instance's bundle loader delegate (records its URL; no JS runs).
        ObjectAdapter(instance).loadScriptFromAssets(appContext.assets, "assets://index.android.bundle", true)
        ReactMarker.logMarker(ReactMarkerConstants.REACT_BRIDGELESS_LOADING_END, id)
        ReactMarker.logMarker(ReactMarkerConstants.APP_STARTUP_END)
        return Task.forResult(instance)
    }

    /** The activity the host is attached to. */
    fun c(): Activity? = activityRef?.get()

    /** The activity resumed: the host attaches to it and is RESUMED. */
    fun j(activity: Activity?) {
        log("onHostResume(activity)", "")
        activityRef = activity?.let { WeakReference(it) }
        j?.a?.setCurrentActivity(activity)
        o.c = LifecycleState.RESUMED
    }

    /** The activity paused. */
    fun onHostPause(activity: Activity?) {
        log("onHostPause(activity)", "")
        if (o.c == LifecycleState.RESUMED) o.c = LifecycleState.BEFORE_RESUME
    }

    /** The activity was destroyed: the host detaches from it. */
    fun onHostDestroy(activity: Activity?) {
        log("onHostDestroy(activity)", "")
        if (c() === activity) {
            activityRef = null
            j?.a?.setCurrentActivity(null)
            o.c = LifecycleState.BEFORE_CREATE
        }
    }

    /** Reloads React Native, after a destroy in progress if there is one. */
    fun l(reason: String): Task<ReactInstance?> {
        val destroyTask = w
        return if (destroyTask != null) {
            log("reload()", "Waiting for destroy to finish, before reloading React Native.")
            destroyTask.continueWithTask({ g(reason) }, d)
        } else {
            g(reason)
        }
    }

    /** The reload task: tears the instance down and starts a new one, keeping the activity. */
    fun g(reason: String): Task<ReactInstance?> {
        v?.let { return it }
        log("getOrCreateReloadTask()", "Starting React Native reload. Reason: $reason")
        val activity = c()
        val resumed = o.c == LifecycleState.RESUMED
        j = null
        o.c = LifecycleState.BEFORE_CREATE
        val task = start()
        if (resumed) j(activity)
        return task
    }

    /** An exception the host can't recover from: React Native is destroyed. */
    fun h(error: Exception) {
        val message = "handleHostException(message = \"${error.message}\")"
        Log.e("ReactHost", message, error)
        hostExceptions.add(error)
        destroy(message, error)
    }

    /** Destroys React Native, after a reload in progress if there is one. */
    fun destroy(reason: String, error: Exception?): Task<Void?> {
        val reloadTask = v
        return if (reloadTask != null) {
            log("destroy()", "Reloading React Native. Waiting for reload to finish before destroying React Native.")
            reloadTask.continueWithTask({ f(reason) }, d)
        } else {
            f(reason)
        }
    }

    /** The destroy task: the React instance is dropped. */
    fun f(reason: String): Task<Void?> {
        w?.let { return it }
        log("getOrCreateDestroyTask()", "Starting React Native destruction. Reason: $reason")
        j?.a?.setCurrentActivity(null)
        j = null
        o.c = LifecycleState.BEFORE_CREATE
        return Task.forResult(null)
    }

    /** A problem worth reporting that doesn't stop React Native. */
    fun raiseSoftException(callingMethod: String, message: String, throwable: Throwable?) {
        log(callingMethod, message)
        Log.w("ReactHost", "$callingMethod: $message", throwable)
    }

    companion object {
        /** Counter giving each host its id. */
        @JvmField
        val x = AtomicInteger(0)
    }
}
