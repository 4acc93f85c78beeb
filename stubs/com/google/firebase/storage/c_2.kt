// Stand-in for Firebase Storage's FileDownloadTask.TaskSnapshot under the shrunk build's name
// (firebase-storage is not served): a download's bytes moved and total. Part of the Firebase
// stand-in, see README.
package com.google.firebase.storage

class c_2(val task: d_2, val bytesTransferred: Long, val totalByteCount: Long)
