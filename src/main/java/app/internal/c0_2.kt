package app.internal

/** A Compose state holding one value of any type. */
typealias c0_2 = androidx.compose.runtime.MutableState<Any?>

/** The state's value, read and written under the shrunk files' names. */
fun c0_2.getValue(): Any? = value

fun c0_2.setValue(newValue: Any?) {
    value = newValue
}
