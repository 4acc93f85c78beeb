package binaryclass

import constants.ClassLiteral
import names.SimpleName
import naming.ClassIdentifier

/** Visits the arguments of an annotation read from a class file. */
interface AnnotationArgumentVisitor {
    fun visit(name: SimpleName, argument: Any?)

    fun visitClassLiteral(name: SimpleName, classLiteral: ClassLiteral)

    fun visitEnum(name: SimpleName, enumClassId: ClassIdentifier, enumEntryName: SimpleName)

    fun visitAnnotation(name: SimpleName, classId: ClassIdentifier): AnnotationArgumentVisitor?

    fun visitArray(name: SimpleName): ArrayArgumentVisitor?
}

/** Visits the elements of an array argument. */
interface ArrayArgumentVisitor {
    fun visit(value: Any?)
}

/** How classifier types are resolved while deserializing. */
class ClassifierTypeSettings(@JvmField val replaceWithDefault: Boolean) {
    companion object {
        @JvmField
        val DEFAULT = ClassifierTypeSettings(false)
    }
}
