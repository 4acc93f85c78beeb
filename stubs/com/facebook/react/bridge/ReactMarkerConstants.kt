// Stand-in for React Native's com.facebook.react.bridge.ReactMarkerConstants (names of the startup
// and loading markers); only the markers the code uses. Part of the React Native stand-in, see README.
package com.facebook.react.bridge

enum class ReactMarkerConstants {
    RUN_JS_BUNDLE_START,
    RUN_JS_BUNDLE_END,
    REACT_BRIDGELESS_LOADING_END,
    CONTENT_APPEARED,
    APP_STARTUP_END,
}
