/*
 * Puts a reload screen view on an activity's decor view and takes it off again. show first calls
 * hide for any screen already up, then builds a ReloadScreenView with options resolved by
 * configuration, adds it and registers a React marker listener. That listener posts hide to the
 * main looper when it sees CONTENT_APPEARED. hide hands the current view to DispatchRunnable kind
 * 6, and returns at once when no view is set.
 */
package reloadscreen

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.facebook.react.bridge.ReactMarker
import compat.DispatchRunnable
import com.facebook.react.bridge.ReactMarkerConstants
import expo.modules.updates.reloadscreen.ImageResizeMode
import expo.modules.updates.reloadscreen.ReloadScreenOptions
import expo.modules.updates.reloadscreen.SpinnerSize

/**
 * Shows the reload screen over an activity while the app reloads, and removes it once React content
 * appears again (the CONTENT_APPEARED marker).
 */
class ReloadScreenController {
    internal var view: ReloadScreenView? = null

    val markerListener = ReactMarker.MarkerListener { name, _, _ ->
        if (name == ReactMarkerConstants.CONTENT_APPEARED) Handler(Looper.getMainLooper()).post { hide() }
    }

    fun show(activity: Activity, options: ReloadScreenOptions?) {
        // Called first so a second show does not stack a new screen over the one already showing.
        hide()
        val screen = ReloadScreenView(activity)
        screen.options = configuration(options)
        ReloadScreenView.applyOptions(screen)
        (activity.window.decorView as ViewGroup).addView(screen)
        view = screen
        ReactMarker.addListener(markerListener)
    }

    fun hide() {
        DispatchRunnable(6, this, view ?: return).run()
    }

    companion object {
        /** Options as JS gives them, with defaults: a white background and a medium blue spinner. */
        @JvmStatic
        fun configuration(options: ReloadScreenOptions?): ReloadScreenConfiguration {
            val spinner = options?.spinner
            // Colours go through Color.parseColor, so a colour string it cannot parse throws
            // IllegalArgumentException.
            return ReloadScreenConfiguration(
                Color.parseColor(options?.backgroundColor ?: "#ffffff"),
                options?.image,
                options?.imageResizeMode ?: ImageResizeMode.CONTAIN,
                options?.imageFullScreen ?: false,
                options?.fade ?: false,
                SpinnerConfiguration(spinner?.enabled ?: true, Color.parseColor(spinner?.color ?: "#007aff"), spinner?.size ?: SpinnerSize.MEDIUM),
            )
        }
    }
}
