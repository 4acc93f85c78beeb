package members

import names.SimpleName
import types.TypeRef

/** A function or constructor with its value parameters. */
interface FunctionEntity {
    val valueParameters: List<ParameterEntity>
}

/** A value parameter: its name and type. */
class ParameterEntity(@JvmField val name: SimpleName, @JvmField val type: TypeRef)
