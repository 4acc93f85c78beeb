package ke

/** A gesture (shrunk name): its target [a], whose a is the position. */
class Gesture(@JvmField val a: Target) {
    class Target(@JvmField val a: Any?)
}

/** Why a gesture is handled (shrunk name). */
enum class GestureReason { GENERAL }

/** A gesture handler (shrunk name): the last gesture [h]; [j] asks for one start call [c]. */
open class GestureHandler {
    @JvmField var h: Gesture? = null
    @JvmField var j: Boolean = false

    open fun c() {}

    companion object {
        @JvmStatic
        fun a(holder: GestureHandler, position: Any?, reason: GestureReason) {}
    }
}
