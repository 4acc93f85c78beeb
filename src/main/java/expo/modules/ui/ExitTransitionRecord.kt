package expo.modules.ui

/**
 * Record filled from JS through ExitTransitionRecordAccessor (fields in its index order).
 */
data class ExitTransitionRecord(
    var type: ExitTransitionType = ExitTransitionType.FADE_OUT,
    var targetAlpha: Float? = null,
    var targetOffsetX: Float? = null,
    var targetOffsetY: Float? = null,
    var targetScale: Float? = null,
)
