package gestures

import androidx.compose.foundation.gestures.ScrollScope

/** Scrolls through the scope a scrollable gives while it scrolls. */
class ScrollDispatcher(val scrollScope: ScrollScope)
