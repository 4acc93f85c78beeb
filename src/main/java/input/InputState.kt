package input

/** A text input's state: a change counter (a state written to tell readers something changed). */
class InputState {
    @JvmField val changes: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null, androidx.compose.runtime.neverEqualPolicy())
}
