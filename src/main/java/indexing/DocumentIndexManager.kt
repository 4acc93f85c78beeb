package indexing

import app.firestore.model.DocumentKey
import app.tasks2.FirestoreQuery
import model.IndexOffsetMark

/** Firestore's index manager: how far a target is indexed, the keys its indexes give, where they end. */
interface DocumentIndexManager {
    /** 1: no index; 2: a partial index; 3: a full one. */
    fun getIndexType(target: FirestoreQuery): Int

    fun getDocumentsMatchingTarget(target: FirestoreQuery): List<DocumentKey>

    fun getMinOffset(target: FirestoreQuery): IndexOffsetMark
}
