package com.aitomochatapp

import android.app.Application
import app.startup.metrics.ReactMarkerListener
import com.facebook.react.bridge.ReactMarker
import reacthost.ReactHostHandle
import reacthost.ReactHostOwner

/** The app's start: owns the React host, made on first use, and listens for startup markers. */
class MainApplication : Application(), ReactHostOwner {

    val reactHostLazy: Lazy<ReactHostHandle?> = lazy { null }

    override fun onCreate() {
        super.onCreate()
        // Startup metrics: JS bundle load time (0), first occurrence of each startup marker (1),
        // splash visibility (2).
        for (mode in 0..2) {
            ReactMarker.addListener(ReactMarkerListener(mode))
        }
    }
}
