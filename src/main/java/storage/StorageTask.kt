/*
 * Follows a Firebase Storage upload or download for JS by its numeric id. follow registers the
 * task in the shared running map and posts a state_changed event for each progress snapshot. When
 * the task ends, follow removes the id, posts the final snapshot and settles the promise. The
 * companion turns either snapshot kind into a map of bytes moved, total bytes and a state string.
 */
package storage

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import com.google.firebase.storage.FileDownloadTaskSnapshot
import com.google.firebase.storage.UploadTaskSnapshot
import com.google.firebase.storage.StorageReference
import emitter.EventBus
import java.util.concurrent.ConcurrentHashMap

/**
 * React Native Firebase storage's task: an upload or a download that JS follows by its id. Each chunk
 * moved and the end are sent as "state_changed" storage events with the task's snapshot; a cancel is
 * reported by CancelListener (variant 0 download, 1 upload).
 */
open class StorageTask(@JvmField val taskId: Int, @JvmField val location: StorageReference, @JvmField val appName: String) {
    @JvmField
    var task: com.google.firebase.storage.StorageTask? = null

    /** Follows [task] until it ends, then settles [promise] with its last snapshot. */
    fun follow(task: com.google.firebase.storage.StorageTask, variant: Int, promise: Promise) {
        this.task = task
        // The id is registered before the listeners are attached, so the task can be found by id
        // while it runs. The complete listener removes the id on every outcome.
        running[taskId] = this
        task.addOnProgressListener { post(snapshotMap(it)) }
        task.addOnCanceledListener(CancelListener(this, variant))
        // The executor `{ it.run() }` runs the continuation on the thread that completes the task.
        // On success, done.result is the snapshot's map, and the promise resolves with it.
        task.continueWith({ it.run() }) { snapshotMap(it.result) }.addOnCompleteListener { done ->
            running.remove(taskId)
            when {
                done.isSuccessful -> {
                    post(snapshotMap(task.i()))
                    promise.resolve(done.result)
                }
                // A cancelled task posts no final event here, because the CancelListener attached
                // above reports the cancel.
                task.isCanceled -> promise.reject("storage/cancelled", "User cancelled the operation.")
                else -> {
                    post(snapshotMap(task.i()))
                    val error = task.exception
                    // A FileNotFoundException maps to storage/object-not-found. Any other error,
                    // and also a null exception, maps to storage/unknown.
                    promise.reject(if (error is java.io.FileNotFoundException) "storage/object-not-found" else "storage/unknown", error?.message, error)
                }
            }
        }
    }

    private fun post(body: WritableMap) {
        EventBus.instance.post(StorageEvent(body, "state_changed", appName, taskId))
    }

    companion object {
        /** Tasks still running, by id. */
        @JvmField
        val running = ConcurrentHashMap<Int, StorageTask>()

        /**
         * Any snapshot that is not a download snapshot is cast to UploadTaskSnapshot, so a null or
         * any other type fails the cast.
         */
        @JvmStatic
        fun snapshotMap(snapshot: Any?): WritableMap = if (snapshot is FileDownloadTaskSnapshot) downloadSnapshotMap(snapshot) else uploadSnapshotMap(snapshot as UploadTaskSnapshot)

        @JvmStatic
        fun downloadSnapshotMap(snapshot: FileDownloadTaskSnapshot): WritableMap = map(snapshot.task, snapshot.bytesTransferred, snapshot.totalByteCount)

        @JvmStatic
        fun uploadSnapshotMap(snapshot: UploadTaskSnapshot): WritableMap = map(snapshot.task, snapshot.bytesTransferred, snapshot.totalByteCount)

        private fun map(task: com.google.firebase.storage.StorageTask, bytesTransferred: Long, totalBytes: Long): WritableMap {
            val map = Arguments.createMap()
            // Byte counts are sent as doubles because the bridge map has no long type. For
            // example, 3,000,000,000 bytes is still exact as a double.
            map.putDouble("bytesTransferred", bytesTransferred.toDouble())
            map.putDouble("totalBytes", totalBytes.toDouble())
            map.putString("state", state(task))
            return map
        }

        /**
         * The order of checks matters. A cancelled task is also complete, so isCanceled is checked
         * before isComplete. A task that is complete but neither cancelled nor successful reports
         * error.
         */
        private fun state(task: com.google.firebase.storage.StorageTask): String = when {
            task.isCanceled -> "cancelled"
            task.isSuccessful -> "success"
            task.isComplete -> "error"
            task.isPaused -> "paused"
            else -> "running"
        }
    }
}
