// Stand-in for React Native's com.facebook.react.runtime.ReactInstance (a running JS runtime with its
// modules). No JS engine runs here: loading a bundle records its URL and logs the bundle markers.
// Part of the React Native stand-in, see README.
package com.facebook.react.runtime

import android.content.res.AssetManager
import android.util.Log
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

class ReactInstance(@JvmField val a: BridgelessReactContext) {

    /** URLs of the bundles "run" in this instance, in order. */
    val loadedBundles: MutableList<String> = ArrayList()

    private fun runBundle(sourceURL: String) {
        ReactMarker.logMarker(ReactMarkerConstants.RUN_JS_BUNDLE_START)
        Log.d(h, "Running JS bundle $sourceURL (no JS engine in the stand-in)")
        loadedBundles.add(sourceURL)
        ReactMarker.logMarker(ReactMarkerConstants.RUN_JS_BUNDLE_END)
    }

    companion object {
        /** Log tag. */
        @JvmField
        val h: String = "ReactInstance"

        /** Loads the bundle at [assetURL] from the app's assets. */
        @JvmStatic
        fun a(instance: ReactInstance, assetManager: AssetManager, assetURL: String) {
            instance.runBundle(assetURL)
        }

        /** Loads the bundle in [fileName], known to JS as [sourceURL]. */
        @JvmStatic
        fun b(instance: ReactInstance, fileName: String, sourceURL: String) {
            instance.runBundle(sourceURL)
        }
    }
}
