package E6

import android.graphics.Bitmap
import android.net.Uri

/** A crop's result (the cropper's BitmapCroppingWorkerJob.Result). */
class BitmapCroppingResult(@JvmField val bitmap: Bitmap?, @JvmField val uri: Uri?, @JvmField val error: Exception?, @JvmField val sampleSize: Int)
