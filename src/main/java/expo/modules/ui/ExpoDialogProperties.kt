package expo.modules.ui

/**
 * Record filled from JS through ExpoDialogPropertiesDescriptor (fields in its index order).
 */
data class ExpoDialogProperties(
    var dismissOnBackPress: Boolean = true,
    var dismissOnClickOutside: Boolean = true,
    var usePlatformDefaultWidth: Boolean = true,
    var decorFitsSystemWindows: Boolean = true,
)
