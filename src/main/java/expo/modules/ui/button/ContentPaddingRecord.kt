package expo.modules.ui.button

/**
 * Record filled from JS through ContentPaddingAccessor (fields in its index order).
 */
class ContentPaddingRecord {
    var start: Double? = null
    var top: Double? = null
    var end: Double? = null
    var bottom: Double? = null
}
