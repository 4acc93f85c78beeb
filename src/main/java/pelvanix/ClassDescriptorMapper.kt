/*
 * Maps one argument to a descriptor chosen by mode. Mode 0 turns a QualifiedName into a
 * PackageFragment built from context.c. Any other mode turns a ClassRequest into a
 * StubClassDescriptor whose container is found through context.x for nested classes or context.d
 * for top-level ones.
 */
package pelvanix

import com.google.firebase.messaging.w_2
import names.QualifiedName
import packages.PackageFragment
import storage.MemoizedFunction
import storage.StorageHandle

class ClassDescriptorMapper(val context: w_2, val mode: Int) : Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    when (mode) {
      0 -> {
        val fqName = arg as QualifiedName
        return PackageFragment(context.c as ModuleHost, fqName, 1)
      }
      else -> {
        val request = arg as ClassRequest
        val classId = request.classId
        val typeParametersCount = request.typeParametersCount

        // Local classes have no container to resolve, so they are rejected.
        if (classId.isLocal) {
          throw UnsupportedOperationException("Unresolved local class: $classId")
        }

        // Nested classes are resolved through their outer class.
        val outerClassId = classId.outerClassId()
        // The first count belongs to this class and the rest to its outer classes. Example: [1, 2]
        // gives this class 1 type parameter and passes [2] to the outer class; an empty list gives
        // 0.
        val classSymbol = if (outerClassId != null) {
          context.x(outerClassId, typeParametersCount.drop(1))
        } else {
          (context.d as MemoizedFunction).invoke(classId.packageFqName) as ContainingDeclaration
        }

        val isNested = classId.isNestedClass()
        return StubClassDescriptor(
          context.b as StorageHandle, classSymbol, classId.shortClassName(), isNested,
          typeParametersCount.firstOrNull() ?: 0
        )
      }
    }
  }

}
