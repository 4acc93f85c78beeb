// Stand-in for React Native's com.facebook.react.devsupport.inspector.TracingState (whether the
// debugger traces performance). Part of the React Native stand-in, see README.
package com.facebook.react.devsupport.inspector

enum class TracingState {
    DISABLED,
    ENABLED_IN_BACKGROUND_MODE,
    ENABLED_IN_CDP_MODE,
}
