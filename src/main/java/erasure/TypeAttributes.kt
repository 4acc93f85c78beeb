package erasure

import descriptors.TypeParameter
import eraser.UpperBoundEraser
import types.TypeNode
import types.TypeProjection

/** How a type is being erased (kotlin-reflect's ErasureTypeAttributes): the type parameters already visited, and a default type. */
class TypeAttributes(@JvmField val visitedParameters: Set<TypeParameter>?, @JvmField val defaultType: TypeNode?) {
    companion object {
        /** A copy; bit 16 of [mask] keeps the visited set, bit 32 the default type. */
        @JvmStatic
        fun copyWith(attributes: TypeAttributes, flexibility: Any?, raw: Boolean, visited: Set<TypeParameter>?, defaultType: TypeNode?, mask: Int) =
            TypeAttributes(
                if (mask and 16 != 0) attributes.visitedParameters else visited,
                if (mask and 32 != 0) attributes.defaultType else defaultType,
            )
    }
}

object Projections {
    /** The projection of [parameter] by its erased upper bound. */
    @JvmStatic
    fun computeProjection(parameter: TypeParameter, attributes: TypeAttributes, eraser: UpperBoundEraser, erasedUpperBound: TypeNode): TypeProjection =
        TypeProjection(erasedUpperBound, false)
}
