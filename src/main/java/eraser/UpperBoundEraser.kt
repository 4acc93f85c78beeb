package eraser

import app.internal.CallbackFunction
import descriptors.TypeParameter
import erasure.TypeAttributes
import types.BoundSet
import types.ParameterRequest
import types.Substitutor
import types.TypeNode

/** Erases type parameters to their upper bounds (kotlin-reflect's TypeParameterUpperBoundEraser). */
class UpperBoundEraser(@JvmField val errorType: TypeNode) {
    /** The attributes' default type, else the error type. */
    fun fallbackType(attributes: TypeAttributes): TypeNode = attributes.defaultType ?: errorType

    /** The erased upper bound of [parameter] (CallbackFunction kind 3). */
    fun erasedUpperBound(parameter: TypeParameter, attributes: TypeAttributes): TypeNode =
        CallbackFunction(this, 3).invoke(ParameterRequest(parameter, attributes)) as TypeNode

    /** The upper bounds with the substitution applied, each once. */
    fun computeBounds(substitutor: Substitutor, upperBounds: List<TypeNode>, attributes: TypeAttributes): BoundSet =
        BoundSet(upperBounds.map { substitutor.substitute(it) }.toCollection(LinkedHashSet()))
}
