package com.aitomochatapp

import android.app.Application
import reacthost.ReactHostHandle
import reacthost.ReactHostOwner

/** The app's start: owns the React host, made on first use. */
class MainApplication : Application(), ReactHostOwner {

    val reactHostLazy: Lazy<ReactHostHandle?> = lazy { null }

    override fun onCreate() {
        super.onCreate()
    }
}
