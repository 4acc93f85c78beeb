package options

/** How a type is converted: its option flags. */
class TypeOptions(@JvmField val flags: Int)
