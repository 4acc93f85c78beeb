// Stand-in for React Native's com.facebook.react.views.text.SelectableTextViewManager (the view manager of the JS
// component "RCTSelectableText"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.text

import com.facebook.react.uimanager.ViewManager

class SelectableTextViewManager : ViewManager("RCTSelectableText")
