package app.firebase.tasks

import app.firestore.collection.DocumentKeySet
import app.firestore.collection.DocumentMap
import app.firestore.model.MutableDocument

/** A query's view over local documents: the changes to apply, then the snapshot they give. */
class QueryView(@JvmField val query: CoreQuery, @JvmField val remoteKeys: DocumentKeySet) {
    class Change(@JvmField val snapshot: Any?)

    /** The documents of [documents] the query keeps ([previous] is unused: no earlier view). */
    fun computeDocChanges(documents: DocumentMap, previous: Any?): DocumentMap =
        DocumentMap(documents.documents.filterValues { (it as MutableDocument).isValid })

    fun applyChanges(changes: DocumentMap, targetChange: Any?, updateLimboDocuments: Boolean): Change =
        Change(AudioFocusManager(query, changes))
}
