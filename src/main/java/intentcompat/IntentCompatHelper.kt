package intentcompat

import android.content.Intent
import androidx.core.content.IntentCompat
import com.canhub.cropper.CropImage

/** Typed reads of intent extras. */
object IntentCompatHelper {
    /** The crop screen's result parcel. */
    @JvmStatic
    fun readCropResult(intent: Intent): Any? = IntentCompat.getParcelableExtra(intent, "CROP_IMAGE_EXTRA_RESULT", CropImage.ActivityResult::class.java)
}
