// Stand-in for React Native's com.facebook.react.runtime.ReactInstance (the bridgeless JS instance)
// as ObjectAdapter's bundle-loader role calls it. Written by the splash helper; to be merged into
// the React Native stand-in.
package com.facebook.react.runtime

import android.content.res.AssetManager
import java.util.concurrent.atomic.AtomicReference

class ReactInstance {
    /** The instance's JS context holder; `b` is the source URL of the loaded bundle. */
    @JvmField
    val a: Holder = Holder()

    class Holder {
        @JvmField
        val b: AtomicReference<String?> = AtomicReference(null)
    }

    companion object {
        /** Loads a bundle from assets (the JS engine does not run here). */
        @JvmStatic
        fun a(instance: ReactInstance, assetManager: AssetManager, assetURL: String) {
        }

        /** Loads a bundle from a file (the JS engine does not run here). */
        @JvmStatic
        fun b(instance: ReactInstance, fileName: String, sourceURL: String) {
        }
    }
}
