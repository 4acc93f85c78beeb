/*
 * A predicate that is true for any element that is not a LayoutModifier; one shared instance
 * serves all callers.
 */
package modifiers

import androidx.compose.ui.layout.LayoutModifier
import kotlin.jvm.internal.Lambda

class NotLayoutPredicate : Lambda<Boolean>, Function1<ModifierElement, Boolean> {
    constructor(arity: Int) : super(arity)

    override operator fun invoke(element: ModifierElement): Boolean {
        return element !is LayoutModifier
    }

    companion object {
        @JvmField
        val instance = NotLayoutPredicate(1)
    }
}
