package Ld

/** A field mask (shrunk name): its paths [a]. */
class f_2(@JvmField val a: Set<*>)

/** A transform of the field at [a] (shrunk name) by [b]. */
class g_2(@JvmField val a: Kd.j_2, @JvmField val b: Any?)

/** The server timestamp transform (shrunk name). */
class q_2 private constructor() {
    companion object {
        @JvmField
        val a = q_2()
    }
}

/** Array union (shrunk name). */
class b_2(@JvmField val elements: List<*>)

/** Array remove (shrunk name). */
class a_2(@JvmField val elements: List<*>)

/** Numeric increment (shrunk name). */
class k_2(@JvmField val operand: ue.Value?)
