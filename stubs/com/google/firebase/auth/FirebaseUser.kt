// Stand-in for Firebase Auth's FirebaseUser: a user the in-memory auth stand-in keeps, signed up with
// an email or a phone number. Part of the Firebase stand-in, see README.
package com.google.firebase.auth

class FirebaseUser(
    val uid: String,
    val email: String?,
    val phoneNumber: String?,
    val providerId: String,
    val creationTimestamp: Long,
) {
    var lastSignInTimestamp: Long = creationTimestamp
        internal set
}

/** Stand-in for Firebase Auth's AuthResult: the user a sign-in or sign-up gave, and whether it is new. */
class AuthResult(val user: FirebaseUser, val isNewUser: Boolean)
