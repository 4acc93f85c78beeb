package exporter

import android.content.ContentResolver
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File

/** Writes a picked image into the file the picker returns. */
interface ImageExporter {
    suspend fun export(source: Uri, output: File, contentResolver: ContentResolver): ExportResult
}

/** A written image: its file, size in pixels, and its bytes for base64. */
interface ExportResult {
    val file: File
    val width: Int
    val height: Int

    fun readBytes(contentResolver: ContentResolver): ByteArrayOutputStream?
}
