package E6

import android.graphics.Bitmap
import android.net.Uri

/** An image load's result (the cropper's BitmapLoadingWorkerJob.Result). */
class BitmapLoadingResult(
    @JvmField val uri: Uri,
    @JvmField val bitmap: Bitmap?,
    @JvmField val loadSampleSize: Int,
    @JvmField val degreesRotated: Int,
    @JvmField val flipHorizontally: Boolean,
    @JvmField val flipVertically: Boolean,
    @JvmField val error: Exception?,
)
