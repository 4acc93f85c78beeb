package descriptors.impl

import types.TypeRef

/** A value parameter with its type. */
interface ValueParameterImpl : ValueParameter {
    val type: TypeRef
}
