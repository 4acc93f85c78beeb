/*
 * Describes an image by its width, height and file; load passes the resolver and this source to
 * CoroutineBuilders.runScoped through an ImageLoadBlock.
 */
package image.source

import android.content.ContentResolver
import android.graphics.Bitmap
import app.compose.lambda.CoroutineBuilders
import java.io.File

open class ImageSource2(
    val width: Int,
    val height: Int,
    val imageFile: File
) {
    open suspend fun load(
        context: ContentResolver?
    ): Bitmap? {
        return CoroutineBuilders.runScoped(ImageLoadBlock(context, this, 1))
    }
}
