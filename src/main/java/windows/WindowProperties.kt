package windows

/** Compose's dialog window properties. */
typealias WindowProperties = androidx.compose.ui.window.DialogProperties
