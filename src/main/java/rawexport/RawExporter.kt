package rawexport

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import exporter.ExportResult
import exporter.ImageExporter
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.coroutineScope
import picker.CopyToFileTask

/** Exports at quality 1: the picked file is copied as it is. */
class RawExporter : ImageExporter {
    override suspend fun export(source: Uri, output: File, contentResolver: ContentResolver): ExportResult {
        coroutineScope { CopyToFileTask(output, source, contentResolver, 0).invoke(this) }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(output.absolutePath, bounds)
        return object : ExportResult {
            override val file = output
            override val width = bounds.outWidth
            override val height = bounds.outHeight

            override fun readBytes(contentResolver: ContentResolver) = ByteArrayOutputStream().also { it.write(output.readBytes()) }
        }
    }
}
