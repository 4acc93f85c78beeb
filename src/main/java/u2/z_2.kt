package u2

/** A state (shrunk name) an emitter moves to. */
class J_2(@JvmField val flag: Boolean)

/** An emitter (shrunk name) whose holder [h] gives its current state (b). */
class z_2 {
    class Holder {
        @JvmField var value: Any? = null

        fun b(): Any? = value
    }

    @JvmField val h = Holder()

    companion object {
        @JvmStatic
        fun e(emitter: z_2, flag: Boolean) {
            emitter.h.value = J_2(flag)
        }
    }
}
