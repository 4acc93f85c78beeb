/*
 * Wraps Compose's semantics modifier so callers can pass a plain function as the properties block.
 */
package semantic

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Compose's semantics modifier. */
object SemanticModifiers {
    /**
     * The block's receiver is cast to SemanticsPropertyReceiver before the properties function
     * sees it.
     */
    fun withProperties(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this as SemanticsPropertyReceiver) }
}
