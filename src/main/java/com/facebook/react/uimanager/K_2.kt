package com.facebook.react.uimanager

/** A view's React context (shrunk name). */
typealias K_2 = com.facebook.react.bridge.ReactContext
