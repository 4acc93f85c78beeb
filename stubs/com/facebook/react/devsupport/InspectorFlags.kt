// Stand-in for React Native's com.facebook.react.devsupport.InspectorFlags (debugger feature flags;
// all off here). Part of the React Native stand-in, see README.
package com.facebook.react.devsupport

object InspectorFlags {
    @JvmStatic
    fun getFrameRecordingEnabled(): Boolean = false
}
