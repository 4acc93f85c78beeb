// Stand-in for react-native-gesture-handler's button view manager (the JS component
// "RNGestureHandlerButton"); the code only constructs it.
package com.swmansion.gesturehandler.react

import com.facebook.react.uimanager.ViewManager

class RNGestureHandlerButtonViewManager : ViewManager("RNGestureHandlerButton")
