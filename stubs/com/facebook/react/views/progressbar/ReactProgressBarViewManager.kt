// Stand-in for React Native's com.facebook.react.views.progressbar.ReactProgressBarViewManager (the view manager of the JS
// component "AndroidProgressBar"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.progressbar

import com.facebook.react.uimanager.ViewManager

class ReactProgressBarViewManager : ViewManager("AndroidProgressBar")
