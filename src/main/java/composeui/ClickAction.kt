package composeui

/** What a click does. */
fun interface ClickAction {
    operator fun invoke()
}
