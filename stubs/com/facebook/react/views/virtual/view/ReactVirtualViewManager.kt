// Stand-in for React Native's com.facebook.react.views.virtual.view.ReactVirtualViewManager (the view manager of the JS
// component "VirtualView"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.virtual.view

import com.facebook.react.uimanager.ViewManager

class ReactVirtualViewManager : ViewManager("VirtualView")
