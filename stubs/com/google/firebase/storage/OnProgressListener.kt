// Stand-in for Firebase Storage's OnProgressListener (firebase-storage is not served): told a task's
// snapshot after each chunk. Part of the Firebase stand-in, see README.
package com.google.firebase.storage

fun interface OnProgressListener<T> {
    fun onProgress(snapshot: T)
}
