package functions

import com.google.common.base.Function

/** An object's class's simple name (kind 18). */
class ClassNameFunction(private val kind: Int) : Function<Any?, String> {
    override fun apply(input: Any?): String = input?.javaClass?.simpleName.toString()
}
