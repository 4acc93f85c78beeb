package expo.modules.ui

/**
 * Record filled from JS through ElevatedCardPropsDescriptor (fields in its index order).
 */
data class ElevatedCardProps(
    var colors: CardColors = CardColors(),
    var elevation: Float? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
