package E6

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.canhub.cropper.CropImageView
import kotlin.coroutines.Continuation

/**
 * A crop job: the image ([c] Uri or [d] bitmap), crop points [e], rotation [f], original
 * size [g]×[h], fixed aspect [i] of [j]:[k], requested size [l]×[m], flips [n]/[o], size option [p];
 * [a] (static) hands it its [result].
 */
class BitmapCroppingJob(
    @JvmField val a: Context,
    @JvmField val c: Uri?,
    @JvmField val d: Bitmap?,
    @JvmField val e: FloatArray,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val h: Int,
    @JvmField val i: Boolean,
    @JvmField val j: Int,
    @JvmField val k: Int,
    @JvmField val l: Int,
    @JvmField val m: Int,
    @JvmField val n: Boolean,
    @JvmField val o: Boolean,
    @JvmField val p: CropImageView.RequestSizeOptions,
) {
    @JvmField
    var result: BitmapCroppingResult? = null

    companion object {
        @JvmStatic
        fun a(job: BitmapCroppingJob, result: BitmapCroppingResult, continuation: Continuation<Any?>): Any? {
            job.result = result
            return Unit
        }
    }
}
