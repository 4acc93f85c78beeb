package app.firebase.tasks

import app.firestore.collection.DocumentMap

/** A query view's snapshot: the query and the documents it shows. */
class AudioFocusManager(@JvmField val query: CoreQuery, @JvmField val documents: DocumentMap)
