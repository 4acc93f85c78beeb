package n0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** A traversable drawing node (shrunk name) with its flag [p]; it draws its content. */
@Suppress("ClassName")
open class TraversableDrawNode(@JvmField var p: Boolean, override val traverseKey: Any) : Modifier.Node(), TraversableNode, DrawModifierNode {
    override fun ContentDrawScope.draw() = drawContent()
}
