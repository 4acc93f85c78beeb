package expo.modules.ui

/**
 * Record filled from JS through LayoutContentEventAccessor (fields in its index order).
 */
data class LayoutContentEvent(
    var width: Double? = null,
    var height: Double? = null,
)
