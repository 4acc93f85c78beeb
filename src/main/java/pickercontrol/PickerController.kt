package pickercontrol

import android.graphics.Bitmap
import app.media.Adapter
import android.net.Uri
import app.cache.TypedHolder
import app.cache.coroutines.ImagePickerAssetDescriptor
import app.cache.coroutines.ImagePickerOptionsDescriptor
import app.cache.coroutines.ImagePickerResponseDescriptor
import app.schema.TypeFactory
import appcontext.AppContextProvider
import bridge.modules.PromiseCallback
import bridge.modules.TimelineSink
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.ImagePickerResponse
import expo.modules.imagepicker.MediaType
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.records.RecordConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mediautil.MediaUtils
import pickerresults.CropRequest
import pickerresults.PickerCancelled
import pickerresults.PickerError
import pickerresults.PickerOutcome
import pickerresults.PickerRequest
import pickerresults.PickerSuccess

/**
 * One pick from JS (launchImageLibraryAsync): the options, a JS map, go through their descriptor; the
 * pick contract is launched on the current activity through the app context; its outcome is cropped
 * first when asked, then read into assets that resolve [promise].
 */
class PickerController(override val appContext: TimelineSink, val promise: PromiseCallback) : AppContextProvider {
    fun launch(options: Map<String, Any?>) {
        val pickerOptions = try {
            RecordConverter.convert(options, TypeFactory.typeOf(ImagePickerOptions::class.java, false, ImagePickerOptionsDescriptor.descriptor)) as ImagePickerOptions
        } catch (e: CodedException) {
            promise.reject(e.code, e.message, e)
            return
        }
        appContext.h.launch {
            appContext.launchForResult(PickContract(this@PickerController), PickerRequest(pickerOptions)) { input, outcome ->
                onPicked(outcome as PickerOutcome, input.options)
            }
        }
    }

    /** The pick's outcome: one image to edit goes to the crop screen first; the rest is delivered. */
    fun onPicked(outcome: PickerOutcome, options: ImagePickerOptions) {
        val picked = (outcome as? PickerSuccess)?.data?.singleOrNull()
        if (options.allowsEditing && picked != null && picked.first == MediaType.IMAGE) {
            val uri = picked.second
            val mimeType = MediaUtils.getMimeType(reactContext.contentResolver, uri) ?: ""
            val (format, extension) = when {
                mimeType.contains("png", true) -> Bitmap.CompressFormat.PNG to ".png"
                mimeType.contains("webp", true) -> Bitmap.CompressFormat.WEBP to ".webp"
                else -> Bitmap.CompressFormat.JPEG to ".jpeg"
            }
            // The crop contract (Adapter kind 4) starts the crop screen; its answer comes back through deliver.
            val crop = Adapter(this)
            appContext.h.launch {
                appContext.launchForResult(crop, CropRequest(uri.toString(), extension, format, options), crop::applyCropResult)
            }
            return
        }
        deliver(this, outcome, options)
    }

    private val reactContext: ReactApplicationContext
        get() = appContext.reactContextHolder.getContext() ?: throw IllegalArgumentException("React Application Context is null")

    /**
     * Each picked URI as an asset, in order (app/cache/TypedHolder.kt kind 2: videos through pickVideo,
     * images through pickImage, each copied into the cache with its name, size and MIME type).
     */
    suspend fun pickImages(list: List<Pair<MediaType?, Uri>>, options: ImagePickerOptions): ImagePickerResponse =
        TypedHolder(this).pickImages(list, options)

    companion object {
        /** Settles the caller's promise with [outcome]: picked media as assets, a cancel, or the error. */
        @JvmStatic
        fun deliver(controller: PickerController, outcome: PickerOutcome, options: ImagePickerOptions) {
            val promise = controller.promise
            when (outcome) {
                is PickerSuccess -> controller.appContext.h.launch {
                    try {
                        val response = withContext(Dispatchers.IO) { controller.pickImages(outcome.data, options) }
                        promise.resolve(toJS(response))
                    } catch (e: CodedException) {
                        promise.reject(e.code, e.message, e)
                    } catch (e: Exception) {
                        promise.reject("ERR_FAILED_TO_READ_IMAGE", e.message, e)
                    }
                }
                PickerCancelled -> promise.resolve(toJS(ImagePickerResponse(canceled = true)))
                PickerError -> promise.reject("ERR_FAILED_TO_PICK", "Failed to pick media", null)
            }
        }

        private fun toJS(response: ImagePickerResponse): Any? {
            ImagePickerAssetDescriptor.descriptor
            return RecordConverter.toMap(response, ImagePickerResponseDescriptor.descriptor)
        }
    }
}
