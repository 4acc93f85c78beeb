package expo.modules.ui.convertibles

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class VerticalArrangementCustom(
    var spacedBy: Int? = null,
)
