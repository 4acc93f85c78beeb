package focus

/** Whether something has the focus. */
interface FocusState

/** A focused target and its state. */
class Focused(private val state: Any?) : FocusState {
    fun state(): Any? = state
}
