package t4

/** Reflection helpers (shrunk name): [j0] gives a type's description. */
object t_2 {
    @JvmStatic
    fun j0(type: Any?): Any? = type
}
