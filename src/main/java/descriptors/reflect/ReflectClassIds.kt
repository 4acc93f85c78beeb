package descriptors.reflect

import names.QualifiedName
import names.UnsafeQualifiedName

/** The class ids of classes found by reflection. */
object ReflectClassIds {
    /** A class id: [asFqName] is its dotted name. */
    class ClassId(private val name: String) {
        fun asFqName(): QualifiedName = QualifiedName(UnsafeQualifiedName(name))
    }

    @JvmStatic
    fun classIdOf(javaClass: Class<*>): ClassId = ClassId(javaClass.name.replace('$', '.'))
}
