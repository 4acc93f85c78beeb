/*
 * Forwards to Compose's Modifier.semantics, taking the modifier as an argument; the two-argument
 * form never merges descendants.
 */
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object SemanticsModifiers {
    /**
     * The semantics receiver is passed on as the argument of properties.
     */
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }

    /** Modifier.semantics(properties). */
    fun semantics(modifier: Modifier, properties: (Any?) -> Any?): Modifier = semantics(modifier, false, properties)
}
