package app.ui

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

// Lee la clave B de la configuracion del nodo.
object AnchorLookup : (SemanticsNode) -> Any? {
    /**
     * Returns whatever the node's configuration holds under SemanticsProperties.B, without casting.
     */
    override fun invoke(node: SemanticsNode): Any? =
        node.config.getOrElseNullable(SemanticsProperties.B) { null }
}
