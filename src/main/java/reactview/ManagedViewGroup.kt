package reactview

import android.content.Context
import android.widget.FrameLayout
import app.dispatch2.ClickDispatcher
import com.facebook.react.views.view.ReactViewManager

/** A React view (RCTView) that JS made focusable: a click on it is reported to JS. */
class ManagedViewGroup(context: Context) : FrameLayout(context) {
    init {
        setOnClickListener(ClickDispatcher(this, 4))
    }
}
