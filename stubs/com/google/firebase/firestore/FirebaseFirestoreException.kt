// Stand-in for Firebase Firestore's FirebaseFirestoreException: a failure with Firestore's status code.
// Part of the Firebase stand-in, see README.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { ABORTED, DEADLINE_EXCEEDED, NOT_FOUND, INVALID_ARGUMENT, FAILED_PRECONDITION, UNAVAILABLE }
}
