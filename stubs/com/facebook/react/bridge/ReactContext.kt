// Stand-in for React Native's com.facebook.react.bridge.ReactContext: the Android context of a
// running React instance, through which native code finds native modules and sends events to JS.
// With no JS engine, device events land in [emittedEvents]. Part of the React Native stand-in,
// see README.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.lang.ref.WeakReference
import java.util.Collections

open class ReactContext(base: Context) : ContextWrapper(base) {

    private val nativeModules = LinkedHashMap<Class<*>, Any>()
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Every event sent to JS through RCTDeviceEventEmitter, as (name, payload) pairs in the order
     * sent: what the JS side's listeners would receive.
     */
    val emittedEvents: MutableList<Pair<String, Any?>> = Collections.synchronizedList(ArrayList())

    private val deviceEventEmitter = DeviceEventManagerModule.RCTDeviceEventEmitter { eventName, data ->
        emittedEvents.add(eventName to data)
    }

    init {
        addNativeModule(DeviceEventManagerModule(this))
        addNativeModule(com.facebook.react.uimanager.UIManagerModule(this))
    }

    /** The activity the React instance shows in; set when the host resumes with it. */
    fun getCurrentActivity(): Activity? = activityRef?.get()

    fun setCurrentActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    /** Registers a native module so [getNativeModule] finds it by its class (stand-in only). */
    fun addNativeModule(module: Any) {
        synchronized(nativeModules) { nativeModules[module.javaClass] = module }
    }

    fun <T : Any> getNativeModule(moduleInterface: Class<T>): T? = synchronized(nativeModules) {
        nativeModules[moduleInterface]?.let(moduleInterface::cast)
            ?: nativeModules.values.firstOrNull(moduleInterface::isInstance)?.let(moduleInterface::cast)
    }

    /** The JS module of that interface; only RCTDeviceEventEmitter exists without a JS engine. */
    fun <T : Any> getJSModule(jsInterface: Class<T>): T {
        require(jsInterface == DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) {
            "No JS module ${jsInterface.name} in the stand-in"
        }
        return jsInterface.cast(deviceEventEmitter)
    }

    fun emitDeviceEvent(eventName: String, data: Any?) {
        deviceEventEmitter.emit(eventName, data)
    }
}
