package E6

import android.graphics.Bitmap
import android.net.Uri

/** A crop's result (shrunk name; the cropper's BitmapCroppingWorkerJob.Result). */
class a_2(@JvmField val bitmap: Bitmap?, @JvmField val uri: Uri?, @JvmField val error: Exception?, @JvmField val sampleSize: Int)
