// Stand-in for React Native's com.facebook.react.runtime.ReactHostInspectorTarget (the debugger's
// view of a React host); there is no debugger here. Part of the React Native stand-in, see README.
package com.facebook.react.runtime

import com.facebook.react.devsupport.inspector.TracingState

class ReactHostInspectorTarget {
    companion object {
        /** A tracing state change; without a debugger nothing listens. */
        @JvmStatic
        fun a(target: ReactHostInspectorTarget?, state: TracingState, screenshotsEnabled: Boolean) {}
    }
}
