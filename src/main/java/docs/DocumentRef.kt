package docs

/** A reference to a document by its key, made by a Firestore instance. */
class DocumentRef(@JvmField val key: Any?, @JvmField val firestore: Any?)
