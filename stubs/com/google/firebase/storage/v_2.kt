// Stand-in for Firebase Storage's UploadTask.TaskSnapshot under the shrunk build's name
// (firebase-storage is not served): an upload's bytes moved and total (-1 while unknown). Part of the
// Firebase stand-in, see README.
package com.google.firebase.storage

class v_2(val task: w_2, val bytesTransferred: Long, val totalByteCount: Long)
