/*
 * Applies Compose's pointerInput modifier and runs the ScrollLambdas block in its pointer input
 * scope.
 */
package pointerinput

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import scrolling.ScrollLambdas

object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: ScrollLambdas): Modifier = modifier.pointerInput(key) { block.run(this) }
}
