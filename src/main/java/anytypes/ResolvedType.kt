package anytypes

import typekinds.TypeTag

/** A type as the converters see it: its descriptor and its kind (a [TypeTag], or the type's own descriptor). */
class ResolvedType(@JvmField val descriptor: Any?, @JvmField val tag: Any?)
