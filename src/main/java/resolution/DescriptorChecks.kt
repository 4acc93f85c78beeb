package resolution

import descriptors.ClassSymbol
import descriptors.DescriptorKind

object DescriptorChecks {
    /** Whether [descriptor] is a class of [kind]. */
    @JvmStatic
    fun isKind(descriptor: ClassSymbol, kind: DescriptorKind): Boolean = descriptor.kind == kind
}
