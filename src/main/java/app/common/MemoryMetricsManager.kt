package app.common

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aitomochatapp.R

/** Holds the splash view: laid over the window's content by initialize() and taken off by remove(). */
open class MemoryMetricsManager(@JvmField val activity: Activity) {
    private val splashView: ViewGroup by lazy {
        LayoutInflater.from(activity).inflate(R.layout.splash_screen_view, null, false) as ViewGroup
    }

    /** Adds the splash view on top of the window's root view. */
    open fun initialize() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        (content?.rootView as? ViewGroup)?.addView(splashView)
    }

    open fun rootView(): ViewGroup = splashView

    open fun getView(): View = splashView

    open fun remove() {
        (splashView.parent as? ViewGroup)?.removeView(splashView)
    }
}
