package expo.modules.ui.graphics

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class ImageSource(
    var uri: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var scale: Double = 1.0,
)
