package app.firestore.collection

import app.firestore.model.DocumentKey
import app.firestore.model.MutableDocument

/** Documents by key. */
class DocumentMap(@JvmField val documents: Map<DocumentKey, MutableDocument>)
