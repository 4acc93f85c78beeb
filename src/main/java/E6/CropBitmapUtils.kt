/*
 * Wraps the cropper library's helpers for decoding, cropping, resizing and EXIF orientation. Each
 * library result is repacked into Sampled or Rotated so callers read plain fields. The file-level
 * suppression lets it reach members Kotlin would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package E6

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageView

/** The cropper's bitmap utilities, on the cropper library's BitmapUtils. */
object CropBitmapUtils {
    /** A bitmap [c] decoded at sample size [b]. */
    class Sampled(@JvmField val c: Bitmap?, @JvmField val b: Int)

    /** A bitmap [a] turned upright by its EXIF: [b] degrees, flips [c] and [d]. */
    class Rotated(@JvmField val a: Bitmap?, @JvmField val b: Int, @JvmField val c: Boolean, @JvmField val d: Boolean)

    /**
     * Crops the image read from uri with the crop points, rotation and flips, and returns the
     * sample size used when decoding it.
     */
    @JvmStatic
    fun c(context: Context, uri: Uri, points: FloatArray, degrees: Int, orgWidth: Int, orgHeight: Int, fixAspectRatio: Boolean, aspectRatioX: Int, aspectRatioY: Int, reqWidth: Int, reqHeight: Int, flipHorizontally: Boolean, flipVertically: Boolean): Sampled =
        BitmapUtils.cropBitmap(context, uri, points, degrees, orgWidth, orgHeight, fixAspectRatio, aspectRatioX, aspectRatioY, reqWidth, reqHeight, flipHorizontally, flipVertically)
            .let { Sampled(it.bitmap, it.sampleSize) }

    /**
     * Does the same crop on a bitmap already in memory, so nothing is read from storage.
     */
    @JvmStatic
    fun e(bitmap: Bitmap, points: FloatArray, degrees: Int, fixAspectRatio: Boolean, aspectRatioX: Int, aspectRatioY: Int, flipHorizontally: Boolean, flipVertically: Boolean): Sampled =
        BitmapUtils.cropBitmapObjectHandleOOM(bitmap, points, degrees, fixAspectRatio, aspectRatioX, aspectRatioY, flipHorizontally, flipVertically)
            .let { Sampled(it.bitmap, it.sampleSize) }

    /**
     * A null bitmap gives null without calling the library; otherwise options decide how
     * reqWidth×reqHeight apply.
     */
    @JvmStatic
    fun v(bitmap: Bitmap?, reqWidth: Int, reqHeight: Int, options: CropImageView.RequestSizeOptions): Bitmap? =
        bitmap?.let { BitmapUtils.resizeBitmap(it, reqWidth, reqHeight, options) }

    /**
     * Decodes uri at a sample size chosen for reqWidth×reqHeight.
     */
    @JvmStatic
    fun i(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Sampled =
        BitmapUtils.decodeSampledBitmap(context, uri, reqWidth, reqHeight).let { Sampled(it.bitmap, it.sampleSize) }

    /**
     * Turns the bitmap upright using uri's EXIF data and reports the degrees and flips it applied.
     */
    @JvmStatic
    fun u(bitmap: Bitmap?, context: Context, uri: Uri): Rotated =
        BitmapUtils.orientateBitmapByExif(bitmap, context, uri).let { Rotated(it.bitmap, it.degrees, it.flipHorizontally, it.flipVertically) }
}
