package menuui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import menudata.MenuData
import menudata.MenuPresenter

/** A menu item's icon drawn from a Drawable; plain until the Expo UI menus bring it. */
class DrawableIcon {
    fun render(drawable: Drawable, composer: Composer, flags: Int) {}
}

object MenuPopup {
    /** The context menu popup; plain until the Expo UI menus bring it. */
    fun show(presenter: MenuPresenter, data: MenuData, composer: Composer, flags: Int) {}
}
