package expo.modules.ui

import expo.modules.kotlin.types.Either

/**
 * Record filled from JS through ComposeWidthParamsDescriptor (fields in its index order).
 */
data class ComposeWidthParams(
    var width: Either<Float, IntrinsicSizeType>? = null,
)
