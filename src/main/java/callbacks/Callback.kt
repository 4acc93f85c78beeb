package callbacks

/** A callback of one [kind] over two values (19: a root owner's holder and the owner). */
class Callback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
