package windowcolor

import android.content.pm.ActivityInfo
import android.view.Window

object WindowColor {
    /** Asks the window for the wide color gamut (API 26). */
    @JvmStatic
    fun enableWideColorGamut(window: Window) {
        window.colorMode = ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT
    }
}
