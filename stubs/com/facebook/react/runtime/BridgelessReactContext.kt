// Stand-in for React Native's com.facebook.react.runtime.BridgelessReactContext (the ReactContext of
// a bridgeless React instance). Part of the React Native stand-in, see README.
package com.facebook.react.runtime

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.atomic.AtomicReference

class BridgelessReactContext(context: Context, @JvmField val host: ReactHostImpl) : ReactApplicationContext(context) {
    /** The URL of the JS bundle the instance runs. */
    @JvmField
    val b: AtomicReference<String?> = AtomicReference(null)
}
