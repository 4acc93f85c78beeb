// Stand-in for Firebase Storage's FileDownloadTask.TaskSnapshot, as a top-level class
// (firebase-storage is not served): a download's bytes moved and total. Part of the Firebase
// stand-in, see README.
package com.google.firebase.storage

class FileDownloadTaskSnapshot(val task: FileDownloadTask, val bytesTransferred: Long, val totalByteCount: Long)
