/*
 * Passes the modifier, merge flag and properties unchanged to SemanticsModifiers.semantics.
 */
package semantics

import androidx.compose.ui.Modifier

/** Modifier.semantics(mergeDescendants, properties). */
object ScrollModifier {
    @JvmStatic
    fun create(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<Any?, Any?>): Modifier =
        SemanticsModifiers.semantics(modifier, mergeDescendants, properties)
}
