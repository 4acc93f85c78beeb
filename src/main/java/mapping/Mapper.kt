package mapping

import builtinnames.BuiltinChecks
import jvmtypes.JvmTypeRef
import jvmtypes.ObjectTypeRef
import jvmtypes.PrimitiveTypeRef
import storage.StorageFile
import transfer.NameComputation
import typeutils.TypeTools
import types.TypeRef

/** A transfer resolved for a destination: [transfer] moves or copies a source file there and gives the result. */
abstract class Mapper {
    abstract suspend fun transfer(source: StorageFile): Any?

    companion object {
        /** The JVM type of [type]: a primitive for a built-in primitive class, its wrapper when boxed, else the class. */
        @JvmStatic
        fun mapToJvmType(type: TypeRef): JvmTypeRef {
            val classifier = type.typeConstructor().declaration()
            val primitive = BuiltinChecks.primitiveKindOf(classifier)
            if (primitive != null) {
                return if (type is TypeTools.BoxedType) ObjectTypeRef(primitive.wrapper) else PrimitiveTypeRef(primitive)
            }
            return ObjectTypeRef(if (classifier == null) "java/lang/Object" else NameComputation.computeInternalName(classifier, jvmtypes.TypeMappingConfig.typeMapping))
        }
    }
}
