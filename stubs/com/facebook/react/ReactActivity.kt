// Stand-in for React Native's com.facebook.react.ReactActivity (the activity that shows the React
// app): it starts the app's React host (ReactHostOwner.reactHost) and passes it its lifecycle. Part
// of the React Native stand-in, see README.
package com.facebook.react

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import reacthost.ReactHostOwner

open class ReactActivity : AppCompatActivity() {

    /** Null when the application owns no React host. */
    val reactDelegate: ReactDelegate? by lazy {
        (application as? ReactHostOwner)?.reactHost?.let { ReactDelegate(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reactDelegate?.loadApp()
    }

    override fun onResume() {
        super.onResume()
        reactDelegate?.onHostResume()
    }

    override fun onPause() {
        reactDelegate?.onHostPause()
        super.onPause()
    }

    override fun onDestroy() {
        reactDelegate?.onHostDestroy()
        super.onDestroy()
    }
}
