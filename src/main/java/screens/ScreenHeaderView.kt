package screens

import android.content.Context
import android.widget.FrameLayout
import app.dispatch2.ClickDispatcher

/** A screen's header container; a click on it runs [onPress]. */
class ScreenHeaderView(context: Context) : FrameLayout(context) {
    var onPress: Runnable? = null

    init {
        setOnClickListener(ClickDispatcher(this, 21))
    }

    companion object {
        @JvmStatic
        fun onHeaderClick(view: ScreenHeaderView) {
            view.onPress?.run()
        }
    }
}
