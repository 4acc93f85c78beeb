package helpers

import callables.CallableRef
import java.util.function.Supplier

object Helpers {
    private val registry = ReactHostRegistry()

    /** Where a React host comes from when the application owns none. */
    @JvmStatic
    fun reactHostRegistry(): ReactHostRegistry = registry

    /** The number of arguments [callable] takes (a receiver counts). */
    @JvmStatic
    fun arity(callable: CallableRef): Int = callable.parameterTypes.size
}

class ReactHostRegistry {
    @Volatile
    var supplier: Supplier<Any?> = Supplier { null }

    fun hostSupplier(): Supplier<Any?> = supplier
}
