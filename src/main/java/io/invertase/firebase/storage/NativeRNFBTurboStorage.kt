package io.invertase.firebase.storage

import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import emitter.EventBus
import java.io.File
import storage.StorageTask

/**
 * React Native Firebase's storage module: putFile uploads a local file to "gs://bucket/path",
 * writeToFile downloads one to a local file; both are followed as a StorageTask under the id JS
 * gives, which setTaskStatus pauses (0), resumes (1) or cancels (2).
 */
class NativeRNFBTurboStorage(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    init {
        FirebaseApp.initializeApp(reactContext)
        EventBus.instance.attach(reactContext)
    }

    override fun getName(): String = "NativeRNFBTurboStorage"

    fun putFile(appName: String, url: String, localFilePath: String, metadata: ReadableMap, taskId: Int, promise: Promise) {
        val reference = storage(appName).getReferenceFromUrl(url)
        StorageTask(taskId, reference, appName).follow(reference.putFile(Uri.parse(localFilePath)), 1, promise)
    }

    fun writeToFile(appName: String, url: String, localFilePath: String, taskId: Int, promise: Promise) {
        val reference = storage(appName).getReferenceFromUrl(url)
        StorageTask(taskId, reference, appName).follow(reference.getFile(File(Uri.parse(localFilePath).path!!)), 0, promise)
    }

    /** Resolves whether the task's state changed (false for a task that is not running). */
    fun setTaskStatus(appName: String, taskId: Int, status: Int, promise: Promise) {
        val task = StorageTask.running[taskId]?.task
        promise.resolve(
            when {
                task == null -> false
                status == 0 -> task.pause()
                status == 1 -> task.resume()
                else -> task.cancel()
            }
        )
    }

    private fun storage(appName: String) = FirebaseStorage.getInstance(FirebaseApp.getInstance(appName))
}
