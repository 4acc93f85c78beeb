package constants

import naming.ClassIdentifier

/** A class literal argument: the class and its array dimensions. */
class ClassLiteral(@JvmField val classId: ClassIdentifier, @JvmField val arrayDimensions: Int)
