package delegates

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** A property that tells [onChange] each value assigned to it (the old and the new one). */
class ObservedValue<T>(initial: T, private val onChange: (T, T) -> Unit) : ObservableProperty<T>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        onChange(oldValue, newValue)
    }
}
