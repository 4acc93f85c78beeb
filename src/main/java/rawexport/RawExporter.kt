/*
 * Copies the source into the output file, then reads only the header of the copied image to report
 * its size. It returns a result that points at that file.
 */
package rawexport

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import app.coroutines.ResumableTask
import app.coroutines.start
import exporter.ExportResult
import exporter.ImageExporter
import java.io.ByteArrayOutputStream
import java.io.File

/** Exports at quality 1: the picked file is copied as it is (ResumableTask kind 2). */
class RawExporter : ImageExporter {
    override suspend fun export(source: Uri, output: File, contentResolver: ContentResolver): ExportResult {
        ResumableTask(Bh.PickedItemCopy(source.toString(), output), contentResolver, null, 2).start(null)
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without allocating
        // pixels; if the file cannot be decoded, both are left at -1.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(output.absolutePath, bounds)
        return object : ExportResult {
            override val file = output
            override val width = bounds.outWidth
            override val height = bounds.outHeight

            // Reads the whole output file into memory on each call.
            override fun readBytes(contentResolver: ContentResolver) = ByteArrayOutputStream().also { it.write(output.readBytes()) }
        }
    }
}
