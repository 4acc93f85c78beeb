// Stand-in for React Native's com.facebook.react.views.safeareaview.ReactSafeAreaViewManager (the view manager of the JS
// component "RCTSafeAreaView"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.safeareaview

import com.facebook.react.uimanager.ViewManager

class ReactSafeAreaViewManager : ViewManager("RCTSafeAreaView")
