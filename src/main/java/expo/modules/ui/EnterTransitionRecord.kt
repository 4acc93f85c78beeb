package expo.modules.ui

/**
 * Record filled from JS through EnterTransitionRecordAccessor (fields in its index order).
 */
data class EnterTransitionRecord(
    var type: EnterTransitionType = EnterTransitionType.FADE_IN,
    var initialAlpha: Float? = null,
    var initialOffsetX: Float? = null,
    var initialOffsetY: Float? = null,
    var initialScale: Float? = null,
)
