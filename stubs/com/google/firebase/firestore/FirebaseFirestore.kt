// Stand-in for Firebase Firestore's FirebaseFirestore (com.google.firebase.firestore) under the
// shrunk build's member names: h(ref) checks a document reference belongs to this instance, h is its
// user data reader. Part of the Firebase stand-in, see README.
package com.google.firebase.firestore

import docs.DocumentRef

class FirebaseFirestore {
    @JvmField
    val h: UserDataReader = UserDataReader()

    fun h(documentRef: DocumentRef) {
        val owner = documentRef.firestore
        if (owner != null && owner !== this) {
            throw IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.")
        }
    }
}
