/*
 * Provides a plain stack header that adds a toolbar directly to the app bar layout, with no
 * elevation, full width and wrap-content height. managedTitleView starts as null and is never
 * assigned in this class.
 */
package app.dispatch2

import android.content.Context
import android.widget.FrameLayout
import appbar.BarParams
import com.google.android.material.appbar.MaterialToolbar
import widget.TitleView

class HeaderToolbarView(context: Context) : StackHeaderAppBarLayout(context) {
    override val toolbar: MaterialToolbar = MaterialToolbar(context, null).apply {
        elevation = 0F
        layoutParams = BarParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    internal var managedTitleView: TitleView? = null

    init {
        addView(toolbar)
    }
}
