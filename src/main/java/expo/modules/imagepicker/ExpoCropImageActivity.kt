package expo.modules.imagepicker

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageActivity
import elements.CallbackDispatcher

/**
 * The crop screen: the cropper library's activity, with the image source pick run by
 * CallbackDispatcher kind 1 (the latest camera Uri g, the gallery launcher h, the camera launcher i).
 */
class ExpoCropImageActivity : CropImageActivity() {
    @JvmField var g: Uri? = null

    /** The picked image's Uri (app.dispatch6.Dispatcher's source pick result). */
    @JvmField var c: Uri? = null

    /** The crop view. */
    val e: com.canhub.cropper.CropImageView?
        get() = findViewById(com.canhub.cropper.R.id.cropImageView)

    /** Cancels the crop. */
    fun o() = setResultCancel()

    @JvmField val h: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { onPickImageResult(it) }

    @JvmField val i: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { onPickImageResult(if (it) g else null) }

    @Suppress("UNCHECKED_CAST")
    override fun showImageSourceDialog(openSource: (Source) -> Unit) {
        super.showImageSourceDialog(
            CallbackDispatcher(1, this, ExpoCropImageActivity::class.java, "openSource", "openSource(Lcom/canhub/cropper/CropImageActivity\$Source;)V", 0, 1) as (Source) -> Unit
        )
    }
}
