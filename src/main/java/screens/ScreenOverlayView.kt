package screens

import android.content.Context
import android.widget.FrameLayout
import app.dispatch2.ClickDispatcher

/** A view laid over a screen; a click on it runs [onPress]. */
class ScreenOverlayView(context: Context) : FrameLayout(context) {
    var onPress: Runnable? = null

    init {
        setOnClickListener(ClickDispatcher(this, 20))
    }

    companion object {
        @JvmStatic
        fun onOverlayClick(view: ScreenOverlayView) {
            view.onPress?.run()
        }
    }
}
