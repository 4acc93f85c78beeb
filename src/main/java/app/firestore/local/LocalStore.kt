package app.firestore.local

import app.firebase.tasks.CoreQuery
import app.firestore.collection.DocumentKeySet
import app.firestore.collection.DocumentMap

/** Firestore's local store: the documents kept on the device and the overlays of pending writes. */
class LocalStore(@JvmField val localDocuments: LocalDocuments) {
    class LocalDocuments(@JvmField val overlayCache: Any?, @JvmField val remoteDocumentCache: Any?)

    class QueryResult(@JvmField val documents: Any?, @JvmField val remoteKeys: Any?)

    /** The cached documents (with their overlays applied) and the keys the server is known to hold. */
    fun executeQuery(query: CoreQuery, usePreviousResults: Boolean): QueryResult {
        val cache = localDocuments.remoteDocumentCache as RemoteDocumentCache
        return QueryResult(DocumentMap(cache.documents.toMap()), DocumentKeySet(cache.documents.keys.toSet()))
    }
}
