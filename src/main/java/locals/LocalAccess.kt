/*
 * Exposes Compose's currentValueOf extension as a static method taking the node first.
 */
package locals

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object LocalAccess {
    /**
     * Reads the local's value at the node's place in the composition.
     */
    @JvmStatic
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
