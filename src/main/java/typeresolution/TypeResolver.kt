package typeresolution

import app.schema.ClassDescriptor
import app.schema.TypeDescriptor
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

/** A described type with what conversion asks of it. */
class ResolvedType(@JvmField val type: TypeDescriptor) {
    /** The record descriptor of the type, if it has one. */
    fun introspection(): ClassDescriptor? = type.descriptor ?: ClassDescriptor.forClass(type.clazz)

    fun kotlinClass(): KClass<*> = type.clazz.kotlin
}

object TypeResolver {
    @JvmStatic
    fun describe(type: TypeDescriptor): ResolvedType = ResolvedType(type)

    @JvmStatic
    fun propertiesOf(clazz: KClass<*>): Collection<kotlin.reflect.KProperty1<*, *>> = clazz.memberProperties
}
