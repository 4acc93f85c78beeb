// Stand-in for Firebase Storage's UploadTask.TaskSnapshot, as a top-level class
// (firebase-storage is not served): an upload's bytes moved and total (-1 while unknown). Part of the
// Firebase stand-in, see README.
package com.google.firebase.storage

class UploadTaskSnapshot(val task: UploadTask, val bytesTransferred: Long, val totalByteCount: Long)
