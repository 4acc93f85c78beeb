// Stand-in for React Native's com.facebook.react.views.modal.ReactModalHostManager (the view manager of the JS
// component "RCTModalHostView"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.modal

import com.facebook.react.uimanager.ViewManager

class ReactModalHostManager : ViewManager("RCTModalHostView")
