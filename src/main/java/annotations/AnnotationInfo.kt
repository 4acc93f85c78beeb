package annotations

import constants.ConstValue
import descriptors.ComparatorKey
import names.SimpleName
import types.TypeRef

/** An annotation read from metadata: its type, its arguments by name and its source. */
class AnnotationInfo(
    @JvmField val type: TypeRef,
    @JvmField val allValueArguments: Map<SimpleName, ConstValue>,
    @JvmField val source: ComparatorKey,
)
