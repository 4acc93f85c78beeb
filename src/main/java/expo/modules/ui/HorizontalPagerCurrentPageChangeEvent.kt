package expo.modules.ui

/**
 * Record filled from JS through PagerPageChangeBinding (fields in its index order).
 */
data class HorizontalPagerCurrentPageChangeEvent(
    var position: Int = 0,
)
