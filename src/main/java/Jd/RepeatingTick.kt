package Jd

/** A repeating tick: every [a] ms it runs [d]. */
class RepeatingTick(@JvmField val a: Long, @JvmField val d: Any?)
