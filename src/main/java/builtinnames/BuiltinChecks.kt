package builtinnames

import descriptors.utils.DescriptorNames
import jvmnames.JvmPrimitive

/** Whether declarations are Kotlin's built-ins. */
object BuiltinChecks {
    /** Whether [declaration] is declared in a kotlin package. */
    @JvmStatic
    fun isBuiltIn(declaration: Any?): Boolean = DescriptorNames.fqNameUnsafe(declaration).fqName.let { it == "kotlin" || it.startsWith("kotlin.") }

    /** The JVM primitive the built-in class [declaration] stands for, or null. */
    @JvmStatic
    fun primitiveKindOf(declaration: Any?): JvmPrimitive? =
        JvmPrimitive.entries.firstOrNull { "kotlin." + it.kotlinName == DescriptorNames.fqNameUnsafe(declaration).fqName }
}
