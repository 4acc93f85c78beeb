package expo.modules.ui

/**
 * Record filled from JS through HorizontalPagerEventBridge (fields in its index order).
 */
data class HorizontalPagerSettledPageChangeEvent(
    var position: Int = 0,
)
