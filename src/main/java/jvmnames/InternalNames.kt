package jvmnames

import names.QualifiedName

/** JVM internal names. */
object InternalNames {
    /** The internal name (slashes for dots) of the Java class [classId]. */
    @JvmStatic
    fun internalNameByClassId(classId: QualifiedName): String = classId.toString().replace('.', '/')
}
