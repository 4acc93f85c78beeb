package expo.modules.ui

/**
 * Record filled from JS through CardPropsBridge (fields in its index order).
 */
data class CardProps(
    var colors: CardColors = CardColors(),
    var elevation: Float? = null,
    var border: CardBorder? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
