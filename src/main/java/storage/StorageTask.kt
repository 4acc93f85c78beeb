package storage

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import com.google.firebase.storage.c_2
import com.google.firebase.storage.r_2
import com.google.firebase.storage.v_2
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
    var task: r_2? = null

    /** Follows [task] until it ends, then settles [promise] with its last snapshot. */
    fun follow(task: r_2, variant: Int, promise: Promise) {
        this.task = task
        running[taskId] = this
        task.addOnProgressListener { post(snapshotMap(it)) }
        task.addOnCanceledListener(CancelListener(this, variant))
        task.continueWith({ it.run() }) { snapshotMap(it.result) }.addOnCompleteListener { done ->
            running.remove(taskId)
            when {
                done.isSuccessful -> {
                    post(snapshotMap(task.i()))
                    promise.resolve(done.result)
                }
                task.isCanceled -> promise.reject("storage/cancelled", "User cancelled the operation.")
                else -> {
                    post(snapshotMap(task.i()))
                    val error = task.exception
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

        @JvmStatic
        fun snapshotMap(snapshot: Any?): WritableMap = if (snapshot is c_2) downloadSnapshotMap(snapshot) else uploadSnapshotMap(snapshot as v_2)

        @JvmStatic
        fun downloadSnapshotMap(snapshot: c_2): WritableMap = map(snapshot.task, snapshot.bytesTransferred, snapshot.totalByteCount)

        @JvmStatic
        fun uploadSnapshotMap(snapshot: v_2): WritableMap = map(snapshot.task, snapshot.bytesTransferred, snapshot.totalByteCount)

        private fun map(task: r_2, bytesTransferred: Long, totalBytes: Long): WritableMap {
            val map = Arguments.createMap()
            map.putDouble("bytesTransferred", bytesTransferred.toDouble())
            map.putDouble("totalBytes", totalBytes.toDouble())
            map.putString("state", state(task))
            return map
        }

        private fun state(task: r_2): String = when {
            task.isCanceled -> "cancelled"
            task.isSuccessful -> "success"
            task.isComplete -> "error"
            task.isPaused -> "paused"
            else -> "running"
        }
    }
}
