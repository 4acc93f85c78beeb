/*
 * Re-encodes a picked image at a lower quality. export decodes the source through the content
 * resolver, picks the format from the output file's extension, and has TaskFunction write the
 * bitmap to the output. It then returns a result whose readBytes compresses the same bitmap again
 * in memory.
 */
package support

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.media.TaskFunction
import appcontext.AppContextProvider
import exporter.ExportResult
import exporter.ImageExporter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/** Exports below quality 1: the picked image is decoded and written again at the given quality (0 to 1). */
class CompressionExporter(val provider: AppContextProvider, quality: Double) : ImageExporter {
    /** The quality in percent, as Bitmap.compress takes it. */
    val quality: Int = (quality * 100).toInt()

    override suspend fun export(source: Uri, output: File, contentResolver: ContentResolver): ExportResult {
        // A missing input stream and an image that cannot be decoded both end in this IOException.
        val bitmap = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot decode the image $source")
        val format = formatOf(output)
        TaskFunction(output, bitmap, format, this, 1).invoke()
        return object : ExportResult {
            override val file = output
            override val width = bitmap.width
            override val height = bitmap.height

            override fun readBytes(contentResolver: ContentResolver) = ByteArrayOutputStream().also { bitmap.compress(format, quality, it) }
        }
    }

    /**
     * Only png and webp, in any letter case, keep their own format. Every other extension, or no
     * extension, gives JPEG.
     */
    private fun formatOf(file: File): Bitmap.CompressFormat = when (file.extension.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }
}
