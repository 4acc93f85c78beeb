package app.localstore

import app.model.OffsetMark

/** The remote documents the local store keeps. */
interface RemoteDocuments {
    fun getAll(collectionGroup: String, offset: OffsetMark, limit: Int): Map<Any?, Any?>

    fun get(key: Any?): Any?
}

/** Pending local changes, by document key. */
interface OverlayStore {
    fun overlaysAfter(batchId: Int, count: Int, collectionGroup: String): Map<*, *>
}

/** Documents by key, as the local view computed them: Firestore's one DocumentMap. */
typealias DocumentMap = app.firestore.collection.DocumentMap

/** The local documents with their overlays applied. */
interface DocumentsView {
    val primary: Any?
    val secondary: Any?

    fun populateOverlays(overlays: Map<*, *>, keys: Set<Any?>)

    fun computeViews(documents: Map<Any?, Any?>, overlays: Map<*, *>, existenceChanged: Set<Any?>): DocumentMap
}

/** The documents of a run and the largest batch id among their overlays. */
class BatchResult(@JvmField val batchId: Int, @JvmField val documents: DocumentMap) {
    companion object {
        @JvmStatic
        fun of(batchId: Int, documents: DocumentMap) = BatchResult(batchId, documents)
    }
}

/** The index manager: which collection to index next, where it stands, its entries. */
interface Indexer {
    fun nextCollectionToUpdate(): String?

    fun offsetFor(collectionGroup: String): OffsetMark

    fun updateEntries(documents: DocumentMap)

    fun updateOffset(collectionGroup: String, offset: OffsetMark)
}

class IndexStore(@JvmField val indexer: Indexer)

class IndexScheduler(@JvmField val store: IndexStore)

class QueryEngine(@JvmField val documentsView: DocumentsView)

class LocalSource(@JvmField val engine: QueryEngine)

/** Fills the local indexes from the stored documents, a budget of documents per run. */
class Backfiller(@JvmField val scheduler: IndexScheduler, @JvmField val localSource: LocalSource, @JvmField val maxDocumentsPerRun: Int)
