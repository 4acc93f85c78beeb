package images

import android.graphics.Bitmap

/** A decoded image a drawable factory turns into a drawable. */
interface CloseableImage

/** A still image. */
interface StaticImage : CloseableImage

/** A still image held as a bitmap, with how it is to be turned. */
interface StaticBitmapImage : StaticImage {
    val bitmap: Bitmap

    val rotationAngle: Int

    val exifOrientation: Int
}
