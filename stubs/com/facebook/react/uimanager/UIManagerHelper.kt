// Stand-in for React Native's com.facebook.react.uimanager.UIManagerHelper (finds a view's surface
// and UI manager). Part of the React Native stand-in, see README.
package com.facebook.react.uimanager

import android.content.Context

object UIManagerHelper {
    /** The surface a view's context belongs to; -1 when unknown, as no Fabric surfaces run here. */
    @JvmStatic
    fun getSurfaceId(context: Context): Int = -1
}
