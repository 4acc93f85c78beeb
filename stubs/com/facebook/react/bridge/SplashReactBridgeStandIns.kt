// Stand-in for React Native's com.facebook.react.bridge (ReactMarker, ReactMarkerConstants,
// ReactApplicationContext, JSBundleLoaderDelegate): only what the splash screen, the startup
// metrics, IdCounter and ObjectAdapter call. Written by the splash helper while the React Native
// stand-in was being written elsewhere; to be merged into it.
package com.facebook.react.bridge

import android.content.res.AssetManager
import java.util.concurrent.CopyOnWriteArrayList

/** React Native's performance markers; the names the app's listeners handle. */
enum class ReactMarkerConstants {
    RUN_JS_BUNDLE_START,
    RUN_JS_BUNDLE_END,
    CONTENT_APPEARED,
    APP_STARTUP_END
}

/** React Native's marker hub: logMarker hands each marker to every listener. */
object ReactMarker {
    interface MarkerListener {
        fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int)
    }

    private val listeners = CopyOnWriteArrayList<MarkerListener>()

    @JvmStatic
    fun addListener(listener: MarkerListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: MarkerListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    @JvmOverloads
    fun logMarker(name: ReactMarkerConstants, tag: String? = null, instanceKey: Int = 0) {
        for (listener in listeners) listener.logMarker(name, tag, instanceKey)
    }
}

/** React Native's application context (a ContextWrapper in React Native). */
open class ReactApplicationContext

/** Loads a JS bundle into a React instance. */
interface JSBundleLoaderDelegate {
    fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean)

    fun loadScriptFromFile(fileName: String, sourceURL: String, loadSynchronously: Boolean)

    fun loadSplitBundleFromFile(fileName: String, sourceURL: String)

    fun setSourceURLs(deviceURL: String, remoteURL: String)
}
