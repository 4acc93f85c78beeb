package pickerresults

import android.graphics.Bitmap
import android.net.Uri
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.MediaType
import java.io.Serializable

/** What a pick is launched with: the JS options. */
open class PickerRequest(val options: ImagePickerOptions) : Serializable

/** What the crop screen is launched with: the picked image, the format it is written in and the options. */
class CropRequest(
    val sourceUri: String,
    val outputType: String,
    val compressFormat: Bitmap.CompressFormat,
    options: ImagePickerOptions,
) : PickerRequest(options)

/** What a pick or a crop gave back. */
sealed class PickerOutcome

/** The picked media, in the order picked, each with its type. */
class PickerSuccess(val data: List<Pair<MediaType, Uri>>) : PickerOutcome()

object PickerCancelled : PickerOutcome()

/** The picker answered, but with nothing that could be read. */
object PickerError : PickerOutcome()
