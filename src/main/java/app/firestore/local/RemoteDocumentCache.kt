package app.firestore.local

import app.firestore.model.DocumentKey
import app.firestore.model.MutableDocument

/** Documents as last read from the server; a key never read gives an invalid document. */
class RemoteDocumentCache {
    @JvmField
    val documents = HashMap<DocumentKey, MutableDocument>()

    fun get(key: DocumentKey): MutableDocument = documents[key] ?: MutableDocument.newInvalidDocument(key)
}
