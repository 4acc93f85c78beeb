package androidx.coordinatorlayout.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * AndroidX's CoordinatorLayout (coordinatorlayout is not among the served AARs): only what
 * PreDrawTask calls. `p(type)` re-dispatches its children's dependent-view changes.
 */
open class CoordinatorLayout(context: Context) : FrameLayout(context) {
    open fun p(type: Int) {
    }
}
