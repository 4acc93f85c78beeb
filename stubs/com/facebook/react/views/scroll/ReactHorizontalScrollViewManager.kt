// Stand-in for React Native's com.facebook.react.views.scroll.ReactHorizontalScrollViewManager (the view manager of the JS
// component "AndroidHorizontalScrollView"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.scroll

import com.facebook.react.uimanager.ViewManager

class ReactHorizontalScrollViewManager : ViewManager("AndroidHorizontalScrollView")
