package anytypes

import typekinds.TypeTag

/** A type as the converters see it: its descriptor and its kind. */
class ResolvedType(@JvmField val descriptor: Any?, @JvmField val tag: TypeTag?)
