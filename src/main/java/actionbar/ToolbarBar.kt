package actionbar

import android.view.Window
import androidx.appcompat.widget.Toolbar

/** An action bar drawn by a toolbar. */
class ToolbarBar(@JvmField val windowCallback: Window.Callback, @JvmField val decorToolbar: DecorToolbar) {
    class DecorToolbar(@JvmField val toolbar: Toolbar)
}
