/*
 * Uses reflection to go through ExifInterface's public String fields named TAG_ and reads each tag
 * from the exported file. Numeric values go in as doubles and the rest as strings; tags the file
 * lacks are skipped.
 */
package exporter

import android.content.ContentResolver
import android.os.Bundle
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.CoroutineScope

/** Reads the EXIF tags of an exported image into a Bundle (tag name to value). */
class ExifTask(val contentResolver: ContentResolver, val result: ExportResult, val kind: Int) : suspend (CoroutineScope) -> Bundle {
    override suspend fun invoke(scope: CoroutineScope): Bundle {
        val exif = ExifInterface(result.file.absolutePath)
        val bundle = Bundle()
        for (field in ExifInterface::class.java.fields) {
            if (!field.name.startsWith("TAG_") || field.type != String::class.java) continue
            val tag = field.get(null) as String
            val value = exif.getAttribute(tag) ?: continue
            // For example, "72" is stored as the double 72.0, while "1/100" does not parse and
            // stays a string.
            val number = value.toDoubleOrNull()
            if (number != null) bundle.putDouble(tag, number) else bundle.putString(tag, value)
        }
        return bundle
    }
}
