// Stand-in for react-native-gesture-handler's root view manager (the JS component
// "RNGestureHandlerRootView"); the code only constructs it.
package com.swmansion.gesturehandler.react

import com.facebook.react.uimanager.ViewManager

class RNGestureHandlerRootViewManager : ViewManager("RNGestureHandlerRootView")
