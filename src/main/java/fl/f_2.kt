package fl

/** A class literal in an annotation (shrunk name). */
class f_2(@JvmField val classId: al.b_2, @JvmField val arrayDimensions: Int)
