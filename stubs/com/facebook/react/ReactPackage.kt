// Stand-in for React Native's com.facebook.react.ReactPackage: what a library gives the React host.
// Here only its view managers, the native components JS renders by name (the React host hands them to
// each context's UI manager). Part of the React Native stand-in, see README.
package com.facebook.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

interface ReactPackage {
    fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager>
}
