package textfield

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode

/** The cursor's blink: shown again from the start on reset. */
class BlinkState {
    @JvmField
    @Volatile
    var visible = true

    fun reset() {
        visible = true
    }
}

/** The text field's cursor node. */
class CursorBlinkNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField
    val blinkState = BlinkState()
}

/** The text field's inner node that draws its text. */
class InnerTextNode : Modifier.Node(), DrawModifierNode {
    val drawNode: DrawModifierNode
        get() = this

    override fun ContentDrawScope.draw() {
        drawContent()
    }
}

class TextFieldNode(@JvmField val innerNode: InnerTextNode)
