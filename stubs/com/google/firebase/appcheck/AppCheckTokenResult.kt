// Stand-in for Firebase App Check's token result: a token, and the error that made it a placeholder.
package com.google.firebase.appcheck

class AppCheckTokenResult(private val token: String, private val error: Exception?) {
    fun getToken(): String = token

    fun getError(): Exception? = error
}
