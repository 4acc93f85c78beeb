package app.firestore.model

/** A document's path, "collection/id". */
data class DocumentKey(val path: String)
