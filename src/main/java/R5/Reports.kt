package R5

/** A value given by a provider (shrunk name). */
class n(@JvmField val value: Any?)

/** A made component of seven parts (shrunk name). */
class r_2(
    @JvmField val a: U5.ComponentProvider,
    @JvmField val b: U5.ComponentProvider,
    @JvmField val c: U5.ComponentProvider,
    @JvmField val d: U5.ComponentProvider,
    @JvmField val e: n,
    @JvmField val f: n,
    @JvmField val g: j3.Clock,
)
