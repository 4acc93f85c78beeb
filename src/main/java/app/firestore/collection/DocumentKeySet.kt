package app.firestore.collection

import app.firestore.model.DocumentKey

/** A set of document keys. */
class DocumentKeySet(@JvmField val keys: Set<DocumentKey>)
