// Stand-in for React Native's com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager (the view manager of the JS
// component "AndroidSwipeRefreshLayout"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.swiperefresh

import com.facebook.react.uimanager.ViewManager

class SwipeRefreshLayoutManager : ViewManager("AndroidSwipeRefreshLayout")
