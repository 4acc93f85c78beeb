package Ed

/** A sentinel field value (shrunk name): [a] names its method. */
abstract class z_2 {
    abstract fun a(): String
}

/** FieldValue.delete(). */
class w_2 : z_2() {
    override fun a() = "FieldValue.delete"
}

/** FieldValue.serverTimestamp(). */
class y_2 : z_2() {
    override fun a() = "FieldValue.serverTimestamp"
}

/** FieldValue.arrayUnion(elements [c]). */
class v_2(@JvmField val c: List<*>) : z_2() {
    override fun a() = "FieldValue.arrayUnion"
}

/** FieldValue.arrayRemove(elements [c]). */
class u(@JvmField val c: List<*>) : z_2() {
    override fun a() = "FieldValue.arrayRemove"
}

/** FieldValue.increment(operand [c]). */
class x_2(@JvmField val c: Any?) : z_2() {
    override fun a() = "FieldValue.increment"
}

/** A document reference (shrunk name): its firestore's client [b], whose [c] is the database id. */
class p_2(@JvmField val b: Client) {
    class Client(@JvmField val c: Kd.DatabaseId)
}

/** A field path given by the user (shrunk name): its model path [a]. */
class t_2(@JvmField val a: Kd.FieldPath) {
    companion object {
        @JvmStatic
        fun a(dotted: String) = t_2(Kd.FieldPath(dotted.split('.')))
    }
}
