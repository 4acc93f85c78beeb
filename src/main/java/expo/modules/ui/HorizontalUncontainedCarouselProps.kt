package expo.modules.ui

import expo.modules.kotlin.types.Either

/**
 * Record filled from JS through HorizontalUncontainedCarouselPropsAccessor (fields in its index order).
 */
data class HorizontalUncontainedCarouselProps(
    var itemWidth: Float = 200f,
    var itemSpacing: Float? = null,
    var contentPadding: Either<Float, PaddingValuesRecord>? = null,
    var flingBehavior: FlingBehaviorType? = null,
    var userScrollEnabled: Boolean? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
