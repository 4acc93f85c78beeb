package expo.modules.ui

/**
 * Record filled from JS through AlertDialogPropsDescriptor (fields in its index order).
 */
data class AlertDialogProps(
    var colors: AlertDialogColors = AlertDialogColors(),
    var tonalElevation: Double? = null,
    var properties: ExpoDialogProperties = ExpoDialogProperties(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
