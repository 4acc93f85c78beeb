package r0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose runtime statics of the shrunk files (shrunk name): [v] is mutableStateOf. */
object h_2 {
    @JvmStatic
    fun <T> v(value: T): MutableState<T> = mutableStateOf(value)
}
