package expo.modules.ui

import expo.modules.ui.convertibles.AlignmentType

/**
 * Record filled from JS through AlignParamsAccessor (fields in its index order).
 */
data class AlignParams(
    var alignment: AlignmentType? = null,
)
