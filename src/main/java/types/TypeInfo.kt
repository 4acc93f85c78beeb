package types

import options.TypeOptions
import typeresolution.ResolvedType

/** A type and how it is converted. */
class TypeInfo(@JvmField val descriptor: ResolvedType, @JvmField val options: TypeOptions)
