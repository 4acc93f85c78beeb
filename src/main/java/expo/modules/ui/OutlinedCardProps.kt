package expo.modules.ui

/**
 * Record filled from JS through OutlinedCardPropsBridge (fields in its index order).
 */
data class OutlinedCardProps(
    var colors: CardColors = CardColors(),
    var elevation: Float? = null,
    var border: CardBorder? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
