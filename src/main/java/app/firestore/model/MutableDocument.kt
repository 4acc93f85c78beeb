package app.firestore.model

/** A document that local writes change in place; an invalid one is known not to be cached. */
class MutableDocument(@JvmField val key: DocumentKey, @JvmField var data: MutableMap<String, Any?>, @JvmField var isValid: Boolean) {
    companion object {
        @JvmStatic
        fun newInvalidDocument(key: DocumentKey) = MutableDocument(key, LinkedHashMap(), false)

        /** A stored document at [path]: a copy of its [data]. */
        @JvmStatic
        fun newFoundDocument(path: Any, data: Map<String, Any?>) = DocumentKey(path.toString()).let { MutableDocument(it, LinkedHashMap(data), true) }
    }
}
