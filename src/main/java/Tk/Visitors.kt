package Tk

/** Visits an annotation's arguments (shrunk name). */
interface AnnotationArgumentVisitor {
    fun B(classId: al.ClassId, name: al.Name): AnnotationArgumentVisitor?

    fun D(name: al.Name, classId: al.ClassId, entryName: al.Name)

    fun f()

    fun g(name: al.Name, value: Any?)

    fun h(name: al.Name): ArrayArgumentVisitor?

    fun z(name: al.Name, value: fl.ClassLiteralValue)
}

/** Visits an array argument's elements (shrunk name). */
interface ArrayArgumentVisitor
