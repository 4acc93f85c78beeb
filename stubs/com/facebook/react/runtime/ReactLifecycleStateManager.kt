// Stand-in for React Native's com.facebook.react.runtime.ReactLifecycleStateManager (holds the React
// host's lifecycle state). Part of the React Native stand-in, see README.
package com.facebook.react.runtime

import com.facebook.react.common.LifecycleState

class ReactLifecycleStateManager {
    /** The host's lifecycle state. */
    @JvmField
    @Volatile
    var c: LifecycleState = LifecycleState.BEFORE_CREATE
}
