package popups

import material.BottomBarState

/** Shows and hides a popup. */
class PopupController {
    var showing: Boolean = false
}

/** A bottom bar's content (the composable body a surface hosts); plain until the Expo UI bars bring it. */
class PopupContentLambda(val barState: BottomBarState) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? = Unit
}
