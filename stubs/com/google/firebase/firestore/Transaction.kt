// Stand-in for Firebase Firestore's Transaction (com.google.firebase.firestore) over one attempt's core
// transaction (Hd.CoreTransaction): reads record there the version of each document they saw, writes are kept there
// until FirebaseFirestore.runTransaction commits them; all reads must come before the writes. Part of the
// Firebase stand-in, see README.
package com.google.firebase.firestore

import docs.DocumentRef
import docs.WriteOptions

class Transaction(private val node: Hd.CoreTransaction, private val firestore: FirebaseFirestore) {
    /** The document's fields, or null when it does not exist. */
    fun get(documentRef: DocumentRef): Map<String, Any?>? {
        firestore.h(documentRef)
        if (node.writes.isNotEmpty()) {
            throw FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.", FirebaseFirestoreException.Code.INVALID_ARGUMENT)
        }
        val path = documentRef.key as String
        val document = firestore.read(path)
        node.readVersions[path] = document?.version ?: 0L
        return document?.data
    }

    fun set(documentRef: DocumentRef, data: Map<String, Any?>, options: WriteOptions) {
        firestore.h(documentRef)
        val parsed = if (options.merge) firestore.h.parseMerge(data, options.fieldMask) else firestore.h.parseSet(data)
        node.writes.add(parsed.toMutation(documentRef.key, mutation.WritePrecondition.NONE))
    }

    fun update(documentRef: DocumentRef, data: Map<String, Any?>) {
        firestore.h(documentRef)
        node.writes.add(FirebaseFirestore.Write.Update(documentRef.key as String, data))
    }

    fun delete(documentRef: DocumentRef) {
        firestore.h(documentRef)
        node.writes.add(FirebaseFirestore.Write.Delete(documentRef.key as String))
    }
}
