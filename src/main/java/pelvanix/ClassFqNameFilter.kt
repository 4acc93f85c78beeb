/*
 * Predicate over a fixed fqName, chosen by mode: mode 0 accepts a non-root QualifiedName whose
 * direct parent equals fqName, and any other mode asks a PackageScope whether it contains fqName.
 */
package pelvanix

import descriptors.PackageScope
import names.QualifiedName

class ClassFqNameFilter(val fqName: QualifiedName, val mode: Int) : Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    when (mode) {
      0 -> {
        val candidate = arg as QualifiedName
        return !candidate.unsafe.isRoot() && candidate.parent() == fqName
      }
      else -> {
        val line = arg as PackageScope
        return line.containsPackage(fqName)
      }
    }
  }
}
