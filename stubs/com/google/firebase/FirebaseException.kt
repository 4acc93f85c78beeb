// Stand-in for Firebase's com.google.firebase.FirebaseException (firebase-common, not served): the
// base of every Firebase service's error. Part of the Firebase stand-in, see README.
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)
