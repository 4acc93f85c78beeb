// Stand-in for React Native's com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager (the view manager of the JS
// component "UnimplementedNativeView"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.unimplementedview

import com.facebook.react.uimanager.ViewManager

class ReactUnimplementedViewManager : ViewManager("UnimplementedNativeView")
