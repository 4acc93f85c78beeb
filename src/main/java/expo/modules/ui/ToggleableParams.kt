package expo.modules.ui

/**
 * Record filled from JS through ToggleableParamsBinding (fields in its index order).
 */
data class ToggleableParams(
    var value: Boolean = false,
    var role: SemanticRoleType? = null,
)
