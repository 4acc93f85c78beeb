package types

/** The type of a view definition's view. */
class ViewType(@JvmField val viewClass: Class<*>)
