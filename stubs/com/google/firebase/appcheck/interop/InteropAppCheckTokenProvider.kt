// Stand-in for Firebase App Check's interop (com.google.firebase.appcheck.interop; not served): what a
// Firebase SDK gets App Check tokens from, and the listener told of new tokens.
package com.google.firebase.appcheck.interop

import com.google.firebase.appcheck.AppCheckTokenResult

fun interface AppCheckTokenListener {
    fun onAppCheckTokenChanged(tokenResult: AppCheckTokenResult)
}

interface InteropAppCheckTokenProvider {
    fun addAppCheckTokenListener(listener: AppCheckTokenListener)
}
