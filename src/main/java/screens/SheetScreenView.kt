package screens

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.dispatch2.ClickDispatcher

/**
 * A screen shown as a sheet over the screen below: it fills its parent, the sheet's content being
 * its children; a touch on the area around them dismisses the sheet's [fragment] when
 * [sheetClosesOnTouchOutside] is set.
 */
class SheetScreenView(context: Context) : FrameLayout(context) {
    var sheetClosesOnTouchOutside: Boolean = true
    var fragment: Fragment? = null

    init {
        setOnClickListener(ClickDispatcher(this, 22))
    }
}
