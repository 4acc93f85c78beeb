/*
 * Joins modifier elements into one string: an empty accumulator yields the element alone, so ""
 * and a give "a", then "a" and b give "a, b".
 */
package modifiers

import kotlin.jvm.internal.Lambda

class JoinStringsLambda : Lambda<String>, Function2<String, ModifierElement, String> {
    constructor(arity: Int) : super(arity)

    override operator fun invoke(acc: String, element: ModifierElement): String {
        return if (acc.isEmpty()) element.toString() else "$acc, $element"
    }

    companion object {
        @JvmField
        val joiner = JoinStringsLambda(2)
    }
}
