package app.firestore.collection

/** Documents by key (Firestore's DocumentMap): the query view's MutableDocuments, the index backfill's local documents. */
class DocumentMap(@JvmField val documents: Map<*, *>) : Iterable<Map.Entry<*, *>> {
    override fun iterator(): Iterator<Map.Entry<*, *>> = documents.entries.iterator()

    fun size(): Int = documents.size
}
