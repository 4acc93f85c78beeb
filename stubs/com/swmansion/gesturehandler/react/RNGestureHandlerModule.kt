// Stand-in for react-native-gesture-handler's native module (not on Maven); it handles no gestures
// here, and its posted step (TaskRunner kind 14) does nothing.
package com.swmansion.gesturehandler.react

class RNGestureHandlerModule {
    companion object {
        @JvmStatic
        fun a(module: RNGestureHandlerModule) {}
    }
}
