package app.firebase.tasks

import app.firestore.collection.DocumentMap

/** A query view's snapshot: the query, the documents it shows (MutableDocuments by key, in order) and whether they came from the cache. */
class AudioFocusManager(@JvmField val query: CoreQuery, @JvmField val documents: DocumentMap, @JvmField val isFromCache: Boolean)
