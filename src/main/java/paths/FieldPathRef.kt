package paths

/** A path of field names. */
class FieldPathRef(@JvmField val segments: List<String>) {
    fun isEmpty(): Boolean = segments.isEmpty()

    fun canonical(): String = segments.joinToString(".")
}
