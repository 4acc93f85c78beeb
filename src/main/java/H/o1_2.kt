package H

/** A scrollable state (shrunk name). */
typealias o1_2 = androidx.compose.foundation.gestures.ScrollableState
