package expo.modules.ui.convertibles

/**
 * Record filled from JS through HorizontalArrangementCustomBinder (fields in its index order).
 */
data class HorizontalArrangementCustom(
    var spacedBy: Int? = null,
)
