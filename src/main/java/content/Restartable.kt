package content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import expo.modules.ui.SlotView

/**
 * Runs [content] in a restart group under [key]; when only its state changed, Compose runs it again
 * through [restart] (one of the shrunk build's restart lambdas, such as ButtonContent).
 */
@Composable
inline fun Restartable(key: Int, crossinline restart: (Composer, Int) -> Any?, content: @Composable () -> Unit) {
    val composer = currentComposer.startRestartGroup(key)
    content()
    composer.endRestartGroup()?.updateScope { c, changed -> restart(c, changed) }
}

/** The child SlotView that fills the view's slot [name], or null. */
fun ContentScope.slot(name: String): SlotView? =
    (0 until container.childCount).map(container::getChildAt).firstOrNull { it is SlotView && it.props.slotName == name } as SlotView?

/** The contents of the view's slot [name], or null when JS gave none. */
fun ContentScope.slotContent(name: String): (@Composable () -> Unit)? = slot(name)?.let { { it.Children(composableScope) } }

/** Runs [content] in [composer]'s composition (for the shrunk Kotlin callers that hand the composer on themselves). */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 1)
}
