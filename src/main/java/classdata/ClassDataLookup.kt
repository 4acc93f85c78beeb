package classdata

import naming.ClassIdentifier

/** Finds the serialized data of a class. */
interface ClassDataLookup {
    fun resolveClass(classId: ClassIdentifier): ClassDataEntry?
}
