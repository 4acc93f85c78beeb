// Stand-in for React Native's com.facebook.react.views.text.ReactTextViewManager (the view manager of the JS
// component "RCTText"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.text

import com.facebook.react.uimanager.ViewManager

class ReactTextViewManager : ViewManager("RCTText")
