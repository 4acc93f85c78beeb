package Qd

/** Firestore's custom class mapper (shrunk name): [b] turns a value into plain Java types. */
object CustomClassMapper {
    @JvmStatic
    fun b(value: Any?, context: ErrorPath): Any? = value
}

/** A mapper's error path context (shrunk name); [d] the empty one. */
class ErrorPath private constructor() {
    companion object {
        @JvmField
        val d = ErrorPath()
    }
}
