/*
 * Serves a dynamic proxy by method name: test runs the Kotlin function on the first argument, and
 * identity stands in for equals and hashCode.
 */
package proxies

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.KClass

/** Answers a java.util.function.Predicate proxy's test() with the Kotlin predicate. */
class PredicateHandler(private val clazz: KClass<*>, private val predicate: Function1<*, *>, private val kind: Int) :
    InvocationHandler {
    /**
     * args is null for methods without arguments, such as hashCode; any other method name throws
     * UnsupportedOperationException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "test" -> (predicate as (Any?) -> Any?).invoke(args?.get(0))
        "hashCode" -> System.identityHashCode(proxy)
        "equals" -> proxy === args?.get(0)
        "toString" -> "Predicate(${clazz.simpleName})"
        else -> throw UnsupportedOperationException(method.name)
    }
}
