package Qd

/** Firestore's custom class mapper (shrunk name): [b] turns a value into plain Java types. */
object n {
    @JvmStatic
    fun b(value: Any?, context: m): Any? = value
}

/** A mapper's error path context (shrunk name); [d] the empty one. */
class m private constructor() {
    companion object {
        @JvmField
        val d = m()
    }
}
