package image.source

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a source's image file as a bitmap of the source's size (its own size where that is 0) on the
 * IO dispatcher; null when the file can't be decoded. kind is kept as given.
 */
class ImageLoadBlock(
    @JvmField val resolver: ContentResolver?,
    @JvmField val source: ImageSource2,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = withContext(Dispatchers.IO) {
        val bitmap = BitmapFactory.decodeFile(source.imageFile.path) ?: return@withContext null
        val width = if (source.width > 0) source.width else bitmap.width
        val height = if (source.height > 0) source.height else bitmap.height
        if (width == bitmap.width && height == bitmap.height) bitmap else Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
