package props

/** A registered property, by name. */
class PropertyHandle(val name: String)
