/*
 * On construction, prepares a hidden cache tree under the app's cache directory and exposes the
 * precache directory and an ExoPlayer cache path inside it.
 */
package app.ads

import android.content.Context
import storage.subdirectory
import java.io.File

/**
 * Aggregates precache subdirectories.
 */
internal class PrecacheDirectories(context: Context) {
    val precacheDir: File
    val exoPlayerCacheDir: File

    init {
        // The root is created only when it does not already exist; subdirectory is then called for
        // each fixed name.
        val cacheRoot = File(context.cacheDir, ".chartboost")
        if (!cacheRoot.exists()) {
            cacheRoot.mkdirs()
        }
        subdirectory(cacheRoot, "css")
        subdirectory(cacheRoot, "html")
        subdirectory(cacheRoot, "images")
        subdirectory(cacheRoot, "js")
        subdirectory(cacheRoot, "templates")
        subdirectory(cacheRoot, "videos")
        // This is the only subdirectory result kept; the other calls' return values are discarded.
        val precacheDirectory = subdirectory(cacheRoot, "precache")
        subdirectory(cacheRoot, "precache_queue")

        // The cache tree is prepared a second time when resolving the precache queue directory
        val queueRoot = File(context.cacheDir, ".chartboost")
        if (!queueRoot.exists()) {
            queueRoot.mkdirs()
        }
        subdirectory(queueRoot, "css")
        subdirectory(queueRoot, "html")
        subdirectory(queueRoot, "images")
        subdirectory(queueRoot, "js")
        subdirectory(queueRoot, "templates")
        subdirectory(queueRoot, "videos")
        subdirectory(queueRoot, "precache")
        subdirectory(queueRoot, "precache_queue")

        // Both fields are assigned only after the whole tree has been prepared twice.
        precacheDir = precacheDirectory
        // Only the path is built here; this class does not create the exoplayer-cache directory
        // itself.
        exoPlayerCacheDir = File(precacheDirectory, "exoplayer-cache")
    }
}
