package localstore

import app.firebase.tasks.QuerySpec
import app.firestore.model.DocumentKey
import model.IndexOffsetMark
import sortedcollections.SortedMapTree

/** The local documents, with pending writes applied: by key, or those of a query read from an offset. */
interface LocalDocumentsSource {
    fun getDocuments(keys: List<DocumentKey>): SortedMapTree

    fun getDocumentsMatching(query: QuerySpec, offset: IndexOffsetMark, existingOverlays: Any?): SortedMapTree
}
