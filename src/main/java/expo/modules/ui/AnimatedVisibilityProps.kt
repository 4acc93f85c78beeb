package expo.modules.ui

/**
 * Record filled from JS through AnimatedVisibilityPropsAccessor (fields in its index order).
 */
data class AnimatedVisibilityProps(
    var visible: Boolean = true,
    var enterTransition: List<EnterTransitionRecord>? = null,
    var exitTransition: List<ExitTransitionRecord>? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
