// Stand-in for React Native's com.facebook.react.views.switchview.ReactSwitchManager (the view manager of the JS
// component "AndroidSwitch"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.switchview

import com.facebook.react.uimanager.ViewManager

class ReactSwitchManager : ViewManager("AndroidSwitch")
