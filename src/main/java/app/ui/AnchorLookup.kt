package app.ui

import androidx.compose.ui.semantics.SemanticsNode as w_2
import androidx.compose.ui.semantics.SemanticsProperties as A_2

// Lee la clave B de la configuracion del nodo.
object AnchorLookup : (w_2) -> Any? {
    /**
     * Returns whatever the node's configuration holds under A_2.B, without casting.
     */
    override fun invoke(node: w_2): Any? =
        node.config.getOrElseNullable(A_2.B) { null }
}
