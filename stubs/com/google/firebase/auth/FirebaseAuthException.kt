// Stand-in for Firebase Auth's FirebaseAuthException (firebase-auth is not served): a refusal with
// Firebase's error code (ERROR_WRONG_PASSWORD, ERROR_USER_NOT_FOUND, ...). Part of the Firebase
// stand-in, see README.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
