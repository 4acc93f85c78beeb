/*
 * Exposes MetricType.loadFunction as a two-argument function object whose metadata (owner class,
 * name and JVM signature) comes from the shared companion instance.
 */
package loader

import deserialization.MetricType
import kotlin.jvm.internal.FunctionReferenceImpl
import metadata.ProtoFunction

/**
 * Function reference to [MetricType.loadFunction].
 */
class LoadFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (MetricType, ProtoFunction) -> Any? {
    companion object {
        @JvmField
        val reference = LoadFunctionReference(
            /* arity = */ 2,
            /* owner = */ MetricType::class.java,
            /* name = */ "loadFunction",
            /* signature = */ "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            /* flags = */ 0
        )
    }

    /**
     * The MetricType receiver is the first argument, matching the arity of 2 passed to the base
     * class.
     */
    override fun invoke(type: MetricType, function: ProtoFunction): Any? =
        type.loadFunction(function)
}
