// Stand-in for React Native's com.facebook.react.ReactActivity (the activity that shows the React
// app): it starts the app's React host (ReactHostOwner.reactHost) and passes it its lifecycle. Part
// of the React Native stand-in, see README. Its root view is a plain FrameLayout
// (ReactDelegate.loadApp); CONTENT_APPEARED is logged when the activity's window first draws. The
// Expo packages' activity lifecycle listeners see onCreate and onNewIntent, as Expo's
// ReactActivityDelegateWrapper passes them on.
package com.facebook.react

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import lifecycle.ReactActivityLifecycleListener
import reacthost.ReactHostOwner

open class ReactActivity : AppCompatActivity() {

    /** Null when the application owns no React host. */
    val reactDelegate: ReactDelegate? by lazy {
        (application as? ReactHostOwner)?.reactHost?.let { ReactDelegate(this, it) }
    }

    private val lifecycleListeners: List<ReactActivityLifecycleListener> by lazy {
        (application as? ReactHostOwner)?.expoPackages.orEmpty().flatMap { it.createReactActivityLifecycleListeners(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val delegate = reactDelegate ?: return
        delegate.loadApp()
        lifecycleListeners.forEach { it.onCreate(this, savedInstanceState) }
        window.decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
                ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED)
                return true
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleListeners.forEach { it.onNewIntent(intent) }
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
