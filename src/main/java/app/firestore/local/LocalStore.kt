package app.firestore.local

import app.core.Timestamp
import app.firebase.tasks.CoreQuery
import app.firestore.collection.DocumentKeySet
import app.firestore.collection.DocumentMap
import app.firestore.model.MutableDocument
import app.firestore.mutation.FieldMask
import app.firestore.mutation.PatchMutation
import java.util.Date

/** Firestore's local store: the documents kept on the device and the overlays of pending writes. */
class LocalStore(@JvmField val localDocuments: LocalDocuments) {
    class LocalDocuments(@JvmField val overlayCache: Any?, @JvmField val remoteDocumentCache: Any?)

    class QueryResult(@JvmField val documents: Any?, @JvmField val remoteKeys: Any?)

    /** The cached documents (with their overlays applied) and the keys the server is known to hold. */
    fun executeQuery(query: CoreQuery, usePreviousResults: Boolean): QueryResult {
        val cache = localDocuments.remoteDocumentCache as RemoteDocumentCache
        val remote = cache.documents
        val documents = remote.toMutableMap()
        for ((key, overlay) in (localDocuments.overlayCache as OverlayCache).overlays) {
            // As for one document: a patch applies over the cached document, any other write starts from an invalid one.
            val document = if (overlay.mutation is PatchMutation) documents[key] ?: MutableDocument.newInvalidDocument(key) else MutableDocument.newInvalidDocument(key)
            overlay.mutation.applyToLocalView(document, FieldMask.EMPTY, Timestamp(Date()))
            documents[key] = document
        }
        return QueryResult(DocumentMap(documents), DocumentKeySet(remote.keys.toSet()))
    }
}
