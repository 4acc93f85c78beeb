// Stand-in for React Native's com.facebook.react.uimanager.UIConstantsProviderBinding (hands the UI
// constants to the JS runtime). Part of the React Native stand-in, see README.
package com.facebook.react.uimanager

import com.facebook.react.bridge.NativeMap

class UIConstantsProviderBinding {
    fun interface DefaultEventTypesProvider {
        fun getDefaultEventTypes(): NativeMap?
    }
}
