package Ed

/** A sentinel field value: [a] names its method. */
abstract class FieldValue {
    abstract fun a(): String
}

/** FieldValue.delete(). */
class DeleteFieldValue : FieldValue() {
    override fun a() = "FieldValue.delete"
}

/** FieldValue.serverTimestamp(). */
class ServerTimestampFieldValue : FieldValue() {
    override fun a() = "FieldValue.serverTimestamp"
}

/** FieldValue.arrayUnion(elements [c]). */
class ArrayUnionFieldValue(@JvmField val c: List<*>) : FieldValue() {
    override fun a() = "FieldValue.arrayUnion"
}

/** FieldValue.arrayRemove(elements [c]). */
class ArrayRemoveFieldValue(@JvmField val c: List<*>) : FieldValue() {
    override fun a() = "FieldValue.arrayRemove"
}

/** FieldValue.increment(operand [c]). */
class NumericIncrementFieldValue(@JvmField val c: Any?) : FieldValue() {
    override fun a() = "FieldValue.increment"
}

/** A document reference: its firestore's client [b], whose [c] is the database id. */
class DocumentRef(@JvmField val b: Client) {
    class Client(@JvmField val c: Kd.DatabaseId)
}

/** A field path given by the user: its model path [a]. */
class UserFieldPath(@JvmField val a: Kd.FieldPath) {
    companion object {
        @JvmStatic
        fun a(dotted: String) = UserFieldPath(Kd.FieldPath(dotted.split('.')))
    }
}
