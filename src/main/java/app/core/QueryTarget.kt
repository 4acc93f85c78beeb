package app.core

import app.model.ResourcePath

/** What a query reads: the documents directly in a collection, or those of every collection with an id (a collection group). */
class QueryTarget(@JvmField val path: ResourcePath, @JvmField val collectionGroup: String?) {
    /** Whether the document at [documentPath] belongs to the target. */
    fun matches(documentPath: ResourcePath): Boolean =
        if (collectionGroup != null) {
            documentPath.length() % 2 == 0 && documentPath.segments[documentPath.length() - 2] == collectionGroup
        } else {
            path.isImmediateParentOf(documentPath)
        }
}
