package Tk

/** Visits an annotation's arguments (shrunk name). */
interface AnnotationArgumentVisitor {
    fun B(classId: al.b_2, name: al.e_2): AnnotationArgumentVisitor?

    fun D(name: al.e_2, classId: al.b_2, entryName: al.e_2)

    fun f()

    fun g(name: al.e_2, value: Any?)

    fun h(name: al.e_2): ArrayArgumentVisitor?

    fun z(name: al.e_2, value: fl.f_2)
}

/** Visits an array argument's elements (shrunk name). */
interface ArrayArgumentVisitor
