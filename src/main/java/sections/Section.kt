package sections

/** A named section. */
class Section(@JvmField val name: String)
