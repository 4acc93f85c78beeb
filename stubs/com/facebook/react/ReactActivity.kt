// Stand-in for React Native's com.facebook.react.ReactActivity (the activity that shows the React
// app): it starts the app's React host (ReactHostOwner.reactHost) and passes it its lifecycle. Part
// of the React Native stand-in, see README. With no React root view, CONTENT_APPEARED is logged when the
// activity's window first draws.
package com.facebook.react

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import reacthost.ReactHostOwner

open class ReactActivity : AppCompatActivity() {

    /** Null when the application owns no React host. */
    val reactDelegate: ReactDelegate? by lazy {
        (application as? ReactHostOwner)?.reactHost?.let { ReactDelegate(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val delegate = reactDelegate ?: return
        delegate.loadApp()
        window.decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
                ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED)
                return true
            }
        })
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
