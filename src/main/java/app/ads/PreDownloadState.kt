/*
 * Holds the files, byte offsets and keys that describe a download before it starts.
 */
package app.ads

import java.io.File

data class PreDownloadState(
    val tempDataFile: File,
    val cacheDir: File,
    val startByte: Long,
    val existingBytes: Long,
    val targetFile: File,
    val completeFile: File,
    val cacheKey: String,
    val key: String,
)
