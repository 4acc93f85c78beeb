package app.logs

/** Compose's scroll and drag orientation. */
typealias Orientation = androidx.compose.foundation.gestures.Orientation
