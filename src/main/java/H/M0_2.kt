package H

/** A scroll orientation (shrunk name). */
typealias M0_2 = androidx.compose.foundation.gestures.Orientation
