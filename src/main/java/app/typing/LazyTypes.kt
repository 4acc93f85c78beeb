package app.typing

import anytypes.ResolvedType
import kotlin.reflect.KType

/** A type built from its descriptor (app.schema.TypeFactory's), its Kotlin type left to [kType] and not read. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LazyType(typeInfo: Any?, kType: () -> KType): ResolvedType = ResolvedType(typeInfo, null)
