package J1

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

/**
 * A popup window's root view, anchored to [m_2] and added to the window manager [p];
 * [C] keeps the anchor's last position on screen. [f] disposes the popup's composed content.
 */
class PopupRootView(@JvmField val m_2: View, @JvmField val p: WindowManager) : FrameLayout(m_2.context) {
    @JvmField val C = IntArray(2)
    @JvmField val content = ComposeView(m_2.context).also { addView(it) }

    fun f() = content.disposeComposition()
}
