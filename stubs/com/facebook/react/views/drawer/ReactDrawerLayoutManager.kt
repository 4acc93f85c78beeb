// Stand-in for React Native's com.facebook.react.views.drawer.ReactDrawerLayoutManager (the view manager of the JS
// component "AndroidDrawerLayout"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.drawer

import com.facebook.react.uimanager.ViewManager

class ReactDrawerLayoutManager : ViewManager("AndroidDrawerLayout")
