package Tk

/** Visits an annotation's arguments (shrunk name). */
interface l_2 {
    fun B(classId: al.ClassId, name: al.Name): l_2?

    fun D(name: al.Name, classId: al.ClassId, entryName: al.Name)

    fun f()

    fun g(name: al.Name, value: Any?)

    fun h(name: al.Name): m?

    fun z(name: al.Name, value: fl.ClassLiteralValue)
}

/** Visits an array argument's elements (shrunk name). */
interface m
