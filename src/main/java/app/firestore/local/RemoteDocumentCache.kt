package app.firestore.local

import app.firestore.model.DocumentKey
import app.firestore.model.MutableDocument
import com.google.firebase.firestore.FirebaseFirestore

/** Documents as last read from the server, here those [firestore] stores (each read a copy); a key not stored gives an invalid document. */
class RemoteDocumentCache(private val firestore: FirebaseFirestore) {
    val documents: Map<DocumentKey, MutableDocument>
        get() = firestore.allDocuments().map { (path, document) -> MutableDocument.newFoundDocument(path, document.data) }.associateBy { it.key }

    fun get(key: DocumentKey): MutableDocument =
        firestore.read(key.path)?.let { MutableDocument.newFoundDocument(key.path, it.data) } ?: MutableDocument.newInvalidDocument(key)
}
