package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.selection.SelectionController

/** A state read (merged lambda; [kind] 7: where the text field's magnifier centres for the magnifier's size). */
class StateLambda(private val kind: Int, private val controller: SelectionController, private val size: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? = controller.magnifierCenter(size.value as IntSize)
}
