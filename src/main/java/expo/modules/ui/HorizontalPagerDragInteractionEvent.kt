package expo.modules.ui

/**
 * Record filled from JS through PagerDragBinding (fields in its index order).
 */
data class HorizontalPagerDragInteractionEvent(
    var kind: String = "start",
)
