/*
 * Builds java.lang.reflect.Type values by hand; the nullable flag and owner are accepted but do
 * not appear in the returned type.
 */
package javatypes

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Java types built by hand, nullable or not. */
object JavaTypes {
    @JvmField
    val STRING: Type = String::class.java

    @JvmStatic
    fun simple(type: Class<*>, nullable: Boolean, owner: Type?): Type = type

    @JvmStatic
    fun parameterized(raw: Class<*>, nullable: Boolean, arguments: List<Type>): Type = object : ParameterizedType {
        override fun getRawType(): Type = raw

        override fun getOwnerType(): Type? = null

        // Builds a new array on each call, in the list's order.
        override fun getActualTypeArguments(): Array<Type> = arguments.toTypedArray()
    }
}
