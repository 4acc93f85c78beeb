/*
 * Wraps a KType in a ResolvedType whose second argument is null.
 */
package reflection

import anytypes.ResolvedType
import kotlin.reflect.KType

object TypeConversions {
    @JvmStatic
    fun toResolvedType(type: KType): ResolvedType = ResolvedType(type, null)
}
