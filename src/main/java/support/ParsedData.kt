package support

import mutation.WritePrecondition

/** Parsed user data for a write. */
class ParsedData(@JvmField val data: Map<*, *>, @JvmField val fieldMask: Any?) {
    fun toMutation(key: Any?, precondition: WritePrecondition): Any? = SetMutation(key, data, fieldMask, precondition)

    /** A set of the data on the document with the key; a non-null fieldMask limits it to those fields. */
    class SetMutation(@JvmField val key: Any?, @JvmField val data: Map<*, *>, @JvmField val fieldMask: Any?, @JvmField val precondition: WritePrecondition)
}
