package sk

/** A property reference (shrunk name). */
typealias x_2 = kotlin.reflect.KProperty<*>
