package ke

/** A gesture (shrunk name): its target [a], whose a is the position. */
class E_2(@JvmField val a: Target) {
    class Target(@JvmField val a: Any?)
}

/** Why a gesture is handled (shrunk name). */
enum class U_2 { GENERAL }

/** A gesture handler (shrunk name): the last gesture [h]; [j] asks for one start call [c]. */
open class Y_2 {
    @JvmField var h: E_2? = null
    @JvmField var j: Boolean = false

    open fun c() {}

    companion object {
        @JvmStatic
        fun a(holder: Y_2, position: Any?, reason: U_2) {}
    }
}
