package spring

/** Reads and writes the animated property. */
class PropertyAccessor(@JvmField val getter: Function0<Any?>, @JvmField val setter: Function1<Any?, Unit>)
