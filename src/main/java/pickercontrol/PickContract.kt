package pickercontrol

import activity.ListCollector
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.app.AppCompatActivity
import appcontext.AppContextProvider
import expo.modules.imagepicker.MediaType
import expo.modules.imagepicker.MediaTypes
import mediautil.MediaUtils
import pickerresults.PickerCancelled
import pickerresults.PickerError
import pickerresults.PickerRequest
import pickerresults.PickerSuccess
import java.io.Serializable

/**
 * The pick contract (app/dispatch8/MultiTypeHandler.kt category 5 does this work; it is not in the
 * build): GET_CONTENT with the MIME list when legacy, else the photo picker with the limit, order and
 * tab; the result as (MediaType, Uri) pairs, a cancel or an error.
 */
class PickContract(val provider: AppContextProvider) : ListCollector {
    override fun createIntent(context: AppCompatActivity, input: Serializable): Intent {
        val options = (input as PickerRequest).options
        if (options.legacy) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            val mimeTypes = when (options.nativeMediaTypes) {
                MediaTypes.VIDEOS -> arrayOf("video/*")
                MediaTypes.IMAGES -> arrayOf("image/*")
                else -> arrayOf("image/*", "video/*")
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            if (options.allowsMultipleSelection) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            return intent
        }
        val maxItems = maxLimit()
        val mediaType = when (options.nativeMediaTypes) {
            MediaTypes.VIDEOS -> PickVisualMedia.VideoOnly
            MediaTypes.IMAGES -> PickVisualMedia.ImageOnly
            else -> PickVisualMedia.ImageAndVideo
        }
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(mediaType)
            .setMaxItems(maxItems)
            .setOrderedSelection(options.orderedSelection)
            .setDefaultTab(options.defaultTab.toDefaultTab())
            .build()
        // A limit of 1 uses the single-item picker; 0 asks for the platform maximum.
        if (options.allowsMultipleSelection) {
            val limit = options.selectionLimit
            if (limit > 1) return PickMultipleVisualMedia(limit).createIntent(context, request)
            if (limit == 0) return PickMultipleVisualMedia(maxItems).createIntent(context, request)
        }
        return PickVisualMedia().createIntent(context, request)
    }

    override fun parseResult(input: Serializable, resultCode: Int, intent: Intent?): Any {
        val options = (input as PickerRequest).options
        if (resultCode == 0) return PickerCancelled
        if (intent == null || resultCode != -1) return PickerError
        // In order, without the data URI twice when the clip data has it too.
        val uris = LinkedHashSet<Uri>()
        intent.data?.let { uris.add(it) }
        intent.clipData?.let { clip -> (0 until clip.itemCount).mapNotNullTo(uris) { clip.getItemAt(it).uri } }
        val resolver = provider.appContext.reactContextHolder.getContext()?.contentResolver
            ?: throw IllegalArgumentException("React Application Context is null")
        val pairs = uris.map { uri -> MediaUtils.getMediaType(resolver, uri) to uri }
        if (options.allowsMultipleSelection) {
            return PickerSuccess(if (options.selectionLimit > 0) pairs.take(options.selectionLimit) else pairs)
        }
        val first: Pair<MediaType, Uri> = pairs.firstOrNull() ?: return PickerError
        return PickerSuccess(listOf(first))
    }

    private fun maxLimit(): Int =
        if (Build.VERSION.SDK_INT >= 33 || Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
}
