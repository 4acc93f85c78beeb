package hh

import android.graphics.Color
import expo.modules.updates.reloadscreen.ImageResizeMode
import expo.modules.updates.reloadscreen.ReloadScreenImageSource

/** A reload screen's settings (shrunk fields): colour [a], image [b], resize mode [c], full screen [d], spinner [f]. */
class SplashSettings(
    @JvmField val a: Int,
    @JvmField val b: ReloadScreenImageSource?,
    @JvmField val c: ImageResizeMode,
    @JvmField val d: Boolean,
    @JvmField val f: Spinner,
) {
    /** Whether the spinner shows [a], its tint [b] and its size [c]. */
    class Spinner(@JvmField val a: Boolean, @JvmField val b: Int, @JvmField val c: expo.modules.updates.reloadscreen.SpinnerSize)
}

/** The reload screen's settings from options (shrunk name). */
object ReloadScreenOptions {
    /** The settings for [options]; null gives a white screen with a medium blue spinner. */
    @JvmStatic
    fun v(options: expo.modules.updates.reloadscreen.ReloadScreenOptions?): SplashSettings {
        val c = reloadscreen.ReloadScreenController.configuration(options)
        return SplashSettings(c.backgroundColor, c.image, c.imageResizeMode, c.imageFullScreen, SplashSettings.Spinner(c.spinner.enabled, c.spinner.color, c.spinner.size))
    }
}
