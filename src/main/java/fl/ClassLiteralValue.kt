package fl

/** A class literal in an annotation (shrunk name). */
class ClassLiteralValue(@JvmField val classId: al.ClassId, @JvmField val arrayDimensions: Int)
