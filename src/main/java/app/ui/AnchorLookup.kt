package app.ui

import q1.A_2
import q1.w_2

// Lee la clave B de la configuracion del nodo.
object AnchorLookup : (w_2) -> Any? {
    /**
     * Returns whatever the node's configuration holds under A_2.B, without casting.
     */
    override fun invoke(node: w_2): Any? =
        node.k().a.c(A_2.B)
}
