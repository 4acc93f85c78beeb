package l0

import android.view.View
import android.view.ViewTreeObserver

/**
 * Material3's global layout listener (shrunk name): calls [onLayout] on each layout of [b]'s tree while
 * [b] is attached; [a] is true while it is registered on the tree.
 */
class GlobalLayoutListener(@JvmField val b: View, private val onLayout: () -> Unit) :
    View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    @JvmField var a = false

    init {
        b.addOnAttachStateChangeListener(this)
        if (b.isAttachedToWindow) onViewAttachedToWindow(b)
    }

    override fun onViewAttachedToWindow(v: View) {
        if (!a) {
            b.viewTreeObserver.addOnGlobalLayoutListener(this)
            a = true
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (a) {
            b.viewTreeObserver.removeOnGlobalLayoutListener(this)
            a = false
        }
    }

    override fun onGlobalLayout() = onLayout()
}
