package screens

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.dispatch2.ClickDispatcher

/** What a header button does when pressed. */
fun interface HeaderButtonAction {
    fun perform()
}

/** A button in a screen's header: a press runs [customClickListener] first, then [clickAction]. */
class ScreenHeaderButton(context: Context, val clickAction: HeaderButtonAction) : FrameLayout(context) {
    var customClickListener: View.OnClickListener? = null

    init {
        setOnClickListener(ClickDispatcher(this, 19))
    }
}
