package kprops

/** A bound property read (Kotlin's KProperty0). */
typealias PropertyAccessor = kotlin.reflect.KProperty0<Any?>
