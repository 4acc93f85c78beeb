/*
 * Turns a Kotlin type into a TypeInfo: TypeResolver describes the descriptor that typeDescriptorOf
 * gives, paired with TypeOptions built from 0.
 */
package reflection

import expo.modules.kotlin.modules.typeDescriptorOf
import kotlin.reflect.KType
import options.TypeOptions
import typeresolution.TypeResolver
import types.TypeInfo

/** A class's property as reflection gives it. */
typealias ReflectedProperty = kotlin.reflect.KProperty1<*, *>

object TypeInfos {
    @JvmStatic
    fun fromType(type: KType): TypeInfo = TypeInfo(TypeResolver.describe(typeDescriptorOf(type)), TypeOptions(0))
}
