// Stand-in for React Native's com.facebook.react.fabric.mounting.SurfaceMountingManager (Fabric's
// mounting of views; Fabric's renderer doesn't run here). Part of the React Native stand-in, see README.
package com.facebook.react.fabric.mounting

import android.view.ViewGroup
import kotlin.jvm.internal.SharedInt

class SurfaceMountingManager {
    companion object {
        /** The UI-thread step after a view was mounted in parent: Fabric's debug report, none here. */
        @JvmStatic
        fun d(tag: Int, parentTag: Int, index: SharedInt, parent: ViewGroup) {
        }
    }
}
