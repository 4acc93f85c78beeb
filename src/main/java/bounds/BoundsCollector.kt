package bounds

import descriptors.TypeParameter
import types.TypeNode

object BoundsCollector {
    /**
     * Adds to [result] the type parameters [type] mentions (not those in [visited]); for [root]'s own
     * parameter, those of its upper bounds instead.
     */
    @JvmStatic
    fun collectTypeParameters(type: TypeNode, root: TypeNode, result: MutableSet<TypeParameter>, visited: Set<TypeParameter>?) {
        val constructor = type.typeConstructor()
        if (constructor is TypeParameter) {
            if (type !== root) {
                if (visited == null || constructor !in visited) result.add(constructor)
            } else {
                for (bound in constructor.upperBounds) collectTypeParameters(bound, root, result, visited)
            }
            return
        }
        for (argument in type.arguments()) collectTypeParameters(argument, root, result, visited)
    }
}
