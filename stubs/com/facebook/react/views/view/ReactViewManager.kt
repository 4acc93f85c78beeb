// Stand-in for React Native's com.facebook.react.views.view.ReactViewManager (the view manager of the JS
// component "RCTView"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.view

import com.facebook.react.uimanager.ViewManager

class ReactViewManager : ViewManager("RCTView")
