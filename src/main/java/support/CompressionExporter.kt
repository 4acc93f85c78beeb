package support

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import appcontext.AppContextProvider
import exporter.ExportResult
import exporter.ImageExporter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Exports below quality 1: the picked image is decoded and written again at [quality] (0 to 1). */
class CompressionExporter(val provider: AppContextProvider, val quality: Double) : ImageExporter {
    override suspend fun export(source: Uri, output: File, contentResolver: ContentResolver): ExportResult {
        val bitmap = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot decode the image $source")
        val format = formatOf(output)
        val percent = (quality * 100).toInt()
        // Re-encoded as TaskFunction kind 1 does (bitmap.compress into the file), which is not in the build yet.
        FileOutputStream(output).use { bitmap.compress(format, percent, it) }
        return object : ExportResult {
            override val file = output
            override val width = bitmap.width
            override val height = bitmap.height

            override fun readBytes(contentResolver: ContentResolver) = ByteArrayOutputStream().also { bitmap.compress(format, percent, it) }
        }
    }

    private fun formatOf(file: File): Bitmap.CompressFormat = when (file.extension.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }
}
