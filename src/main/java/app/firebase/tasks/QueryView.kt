package app.firebase.tasks

import app.firestore.collection.DocumentKeySet
import app.firestore.collection.DocumentMap
import app.firestore.model.MutableDocument
import app.model.ResourcePath

/** A query's view over local documents: the changes to apply, then the snapshot they give. */
class QueryView(@JvmField val query: CoreQuery, @JvmField val remoteKeys: DocumentKeySet) {
    class Change(@JvmField val snapshot: Any?)

    /** The documents of [documents] the query keeps, in its order and limited ([previous] is unused: no earlier view). */
    fun computeDocChanges(documents: DocumentMap, previous: Any?): DocumentMap {
        val valid = documents.documents.values.map { it as MutableDocument }.filter { it.isValid }.associateBy { it.key.path }
        return DocumentMap(query.definition.apply(valid.values.map { ResourcePath.fromString(it.key.path) to it.data }).associate { (path, _) -> valid.getValue(path.toString()).let { it.key to it } })
    }

    /** The view's snapshot; read from local documents alone, it is from the cache. */
    fun applyChanges(changes: DocumentMap, targetChange: Any?, updateLimboDocuments: Boolean): Change =
        Change(AudioFocusManager(query, changes, true))
}
