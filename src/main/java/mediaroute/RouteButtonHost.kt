package mediaroute

import android.view.View

/** Hosts a media route button, attached to its [controller]. */
class RouteButtonHost(@JvmField val controller: Controller) {
    /** Keeps the buttons it was given. */
    class Controller {
        val buttons = ArrayList<View>()

        fun attachButton(button: View, visible: Boolean) {
            buttons.add(button)
        }
    }
}
