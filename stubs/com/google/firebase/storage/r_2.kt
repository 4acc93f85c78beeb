// Stand-in for Firebase Storage's StorageTask under the shrunk build's name (firebase-storage is not
// served): a task that a continuation is run on (tasks.CompletionHandler's last kind). Part of the
// Firebase stand-in, see README.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task

abstract class r_2 : Task<Any?>()
