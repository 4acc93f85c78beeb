package expo.modules.ui

/**
 * Record filled from JS through CheckedChangeEventAccessor (fields in its index order).
 */
open class CheckedChangeEvent(
    open var value: Boolean = false,
)
