// Stand-in for React Native's com.facebook.react.views.textinput.ReactTextInputManager (the view manager of the JS
// component "AndroidTextInput"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.textinput

import com.facebook.react.uimanager.ViewManager

class ReactTextInputManager : ViewManager("AndroidTextInput")
