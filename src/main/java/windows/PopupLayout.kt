package windows

/** A popup's window layout (Compose's PopupLayout, internal to Compose, written plainly): where its parent is and its content size. */
class PopupLayout {
    @JvmField var parentCoordinates: PopupCoordinates? = null
    @JvmField var popupContentSize: Any? = null

    companion object {
        @JvmStatic
        fun coordinatesOf(layout: PopupLayout): PopupCoordinates? = layout.parentCoordinates
    }
}

class PopupCoordinates(private val attached: Boolean) {
    fun isAttached(): Boolean = attached
}
