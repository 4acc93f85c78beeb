package views

import kotlin.reflect.KProperty

/** A picker view's delegated event properties, in declaration order. */
object PickerView {
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(PickerView::onValueChange, PickerView::onDismiss)

    val onValueChange: Any? get() = null

    val onDismiss: Any? get() = null
}
