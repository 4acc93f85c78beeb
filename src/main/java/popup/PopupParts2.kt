package popup

/** Compose's popup position provider. */
typealias PopupPositionProvider = androidx.compose.ui.window.PopupPositionProvider

/** What disposing a popup's position effect gives. */
class PopupDisposeResult
