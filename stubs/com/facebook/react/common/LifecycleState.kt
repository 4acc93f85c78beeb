// Stand-in for React Native's com.facebook.react.common.LifecycleState (where the React host is in
// its activity's lifecycle). Part of the React Native stand-in, see README.
package com.facebook.react.common

enum class LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED,
}
