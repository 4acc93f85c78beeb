package Jd

/** A repeating tick (shrunk name): every [a] ms it runs [d]. */
class G_2(@JvmField val a: Long, @JvmField val d: Any?)
