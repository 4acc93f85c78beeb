package modal

import android.content.Context
import android.view.ViewGroup

/** A React Native modal's host view: what it does when asked to close. */
class ModalHostView(context: Context) : ViewGroup(context) {
    @JvmField
    var onRequestCloseListener: Any? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
