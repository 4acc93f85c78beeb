package app.splash

import app.bridge2.ObjectAdapter

/** The splash view provider's view holder (app.common.MemoryMetricsManager), as SplashFadeAction reads it. */
val ObjectAdapter.impl: Any?
    get() = target
