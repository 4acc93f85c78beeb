package app.internal

import androidx.compose.runtime.MutableState

/** A Compose state's value, read and written under the shrunk files' names. */
fun MutableState<Any?>.getValue(): Any? = value

fun MutableState<Any?>.setValue(newValue: Any?) {
    value = newValue
}
