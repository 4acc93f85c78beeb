package expo.modules.ui.textfield

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class TextFieldKeyboardOptionsRecord(
    var capitalization: String? = null,
    var autoCorrectEnabled: Boolean? = null,
    var keyboardType: String? = null,
    var imeAction: String? = null,
)
