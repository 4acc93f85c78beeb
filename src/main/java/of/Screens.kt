package of

/** How a screen is presented (shrunk name). */
enum class StackPresentation { PUSH, MODAL, TRANSPARENT_MODAL, FORM_SHEET }

/** A sheet's detents [a] (fractions of the screen; -1.0 fits the content). */
class Detents(@JvmField val a: List<Double>)

/** A screen's sheet measurements (shrunk name): its fixed top offset. */
class SheetScreen(private val topOffset: Float?) {
    fun f(): Float? = topOffset
}

/** A screen's fragment (shrunk name): its screen [s]. */
class ScreenFragment(@JvmField val s: SheetScreen?)

/** A screen (shrunk name): how it is presented, its sheet detents and its fragment. */
class Screen(@JvmField val stackPresentation: StackPresentation, @JvmField val sheetDetents: Detents, @JvmField val fragment: Any? = null)
