package accessibility

import androidx.compose.ui.semantics.SemanticsNode

/** Takes the semantics nodes the accessibility delegate walks, by index. */
fun interface AccessibilityDelegate {
    fun handleNode(index: Int, node: SemanticsNode)
}
