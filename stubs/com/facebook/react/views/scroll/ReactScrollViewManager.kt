// Stand-in for React Native's com.facebook.react.views.scroll.ReactScrollViewManager (the view manager of the JS
// component "RCTScrollView"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.scroll

import com.facebook.react.uimanager.ViewManager

class ReactScrollViewManager : ViewManager("RCTScrollView")
