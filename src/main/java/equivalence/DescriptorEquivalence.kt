/*
 * One shared instance judges two type parameters equivalent exactly when equals holds between
 * them.
 */
package equivalence

import descriptors.TypeParameter
import matchers.ParameterOwnerCheck

/** Equivalence of descriptors. */
class DescriptorEquivalence {
    fun typeParametersEquivalent(left: TypeParameter, right: TypeParameter, allowCopies: Boolean, ownerCheck: ParameterOwnerCheck): Boolean =
        left == right

    /**
     * Stateless, so a single instance is shared through a static field.
     */
    companion object {
        @JvmField
        val INSTANCE: DescriptorEquivalence = DescriptorEquivalence()
    }
}
