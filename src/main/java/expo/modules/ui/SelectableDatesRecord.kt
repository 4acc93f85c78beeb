package expo.modules.ui

/**
 * Record filled from JS through SelectableDatesRecordAccessor (fields in its index order).
 */
class SelectableDatesRecord {
    var start: Long? = null
    var end: Long? = null
}
