package transfer

import descriptors.utils.DescriptorNames
import jvmtypes.TypeMappingConfig

/** JVM names of classes. */
object NameComputation {
    /** The internal name of [declaration]: its full name with slashes. */
    @JvmStatic
    fun computeInternalName(declaration: Any?, config: TypeMappingConfig): String =
        DescriptorNames.fqNameUnsafe(declaration).fqName.replace('.', '/')
}
