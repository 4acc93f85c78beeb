package ui.view

import android.content.Context
import android.widget.LinearLayout

/** A vertical list of child views; [refresh] redraws them (DeferredViewAction runs it, or a relayout, later). */
class ListCollector(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun refresh() {
        for (i in 0 until childCount) getChildAt(i).invalidate()
        invalidate()
    }
}
