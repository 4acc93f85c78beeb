package Tg

/** Hears an animated drawable's frames (shrunk name): b, f and i with the frame's listener. */
interface AnimationListener {
    fun b(obj: Any?)

    fun f(obj: Any?)

    fun i(obj: Any?)
}
