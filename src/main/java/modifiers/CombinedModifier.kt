/*
 * Joins two modifiers into one. foldIn, any and all visit outer before inner, while foldOut visits
 * inner first. For example, with outer A and inner B, foldIn sees A then B, and foldOut sees B
 * then A. Equality and hashing come from both parts, so two combinations are equal only if their
 * parts are equal in the same order.
 */
package modifiers

class CombinedModifier(outer: Modifier, inner: Modifier) : Modifier {
    @JvmField
    val outer: Modifier
    @JvmField
    val inner: Modifier
    override fun <R> foldIn(initial: R, operation: Function2<R, ModifierElement, R>): R {
        return inner.foldIn<R>(
            outer.foldIn<R>(initial, operation),
            operation
        )
    }

    override fun <R> foldOut(initial: R, operation: Function2<ModifierElement, R, R>): R {
        return outer.foldOut(inner.foldOut(initial, operation), operation)
    }

    override fun any(predicate: Function1<ModifierElement, Boolean>): Boolean {
        return outer.any(predicate) || inner.any(predicate)
    }

    override fun all(predicate: Function1<ModifierElement, Boolean>): Boolean {
        return outer.all(predicate) && inner.all(predicate)
    }

    override fun equals(other: Any?): Boolean {
        return other is CombinedModifier && outer == other.outer && inner == other.inner
    }

    override fun hashCode(): Int {
        return outer.hashCode() + inner.hashCode() * 31
    }

    override fun toString(): String {
        // For example, with elements a and b, the result is "[a, b]".
        return "[" + foldIn("", JoinStringsLambda.joiner) +
                "]"
    }

    init {
        this.outer = outer
        this.inner = inner
    }
}
