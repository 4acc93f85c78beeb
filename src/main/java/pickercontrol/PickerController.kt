package pickercontrol

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.media.Adapter
import android.net.Uri
import android.util.Base64
import android.util.Log
import app.cache.coroutines.ImagePickerAssetDescriptor
import app.cache.coroutines.ImagePickerOptionsDescriptor
import app.cache.coroutines.ImagePickerResponseDescriptor
import app.schema.TypeFactory
import appcontext.AppContextProvider
import bridge.modules.TimelineSink
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import exporter.ExifTask
import exporter.ImageExporter
import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.ImagePickerResponse
import expo.modules.imagepicker.MediaType
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.records.RecordConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mediautil.MediaUtils
import picker.CopyToFileTask
import app.coroutines.start
import picker.FileInfo
import picker.VideoMetadataException
import pickerresults.CropRequest
import pickerresults.PickerCancelled
import pickerresults.PickerError
import pickerresults.PickerOutcome
import pickerresults.PickerRequest
import pickerresults.PickerSuccess
import rawexport.RawExporter
import support.CompressionExporter

/**
 * One pick from JS (launchImageLibraryAsync): the options, a JS map, go through their descriptor; the
 * pick contract is launched on the current activity through the app context; its outcome is cropped
 * first when asked, then read into assets that resolve [promise].
 */
class PickerController(override val appContext: TimelineSink, val promise: Promise) : AppContextProvider {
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

    /** Each picked URI as an asset, in order: videos through pickVideo, images through pickImage. */
    suspend fun pickImages(list: List<Pair<MediaType?, Uri>>, options: ImagePickerOptions): ImagePickerResponse {
        val assets = list.map { (type, uri) ->
            when (type) {
                MediaType.VIDEO -> pickVideo(uri)
                MediaType.IMAGE -> pickImage(uri, options)
                null -> ImagePickerAsset(type = null, uri = uri.toString())
            }
        }
        return ImagePickerResponse(false, assets)
    }

    /** The resolver's display name and size of [uri]; null when it gives no row. */
    fun queryFileInfo(uri: Uri): FileInfo? =
        reactContext.contentResolver.query(uri, arrayOf("_display_name", "_size"), null, null, null)?.use {
            if (!it.moveToFirst()) return@use null
            runCatching {
                val name = it.getColumnIndex("_display_name").let { i -> if (i != -1) it.getString(i) else null }
                val size = it.getColumnIndex("_size").let { i -> if (i != -1) it.getLong(i) else null }
                FileInfo(name, size)
            }.getOrNull()
        }

    /** Quality 1 copies the file as it is; any other quality re-encodes it. */
    suspend fun pickImage(uri: Uri, options: ImagePickerOptions): ImagePickerAsset {
        val resolver = reactContext.contentResolver
        val exporter: ImageExporter = if (options.quality == 1.0) RawExporter() else CompressionExporter(this, options.quality)
        val mimeType = requireNotNull(MediaUtils.getMimeType(resolver, uri))
        val extension = when {
            mimeType.contains("png", true) -> ".png"
            mimeType.contains("gif", true) -> ".gif"
            mimeType.contains("bmp", true) -> ".bmp"
            mimeType.contains("webp", true) -> ".webp"
            else -> {
                if (!mimeType.contains("jpeg", true)) {
                    Log.w("ExponentImagePicker", "Image file $mimeType is of unsupported type. Falling back to JPEG instead.")
                }
                ".jpeg"
            }
        }
        val outputFile = MediaUtils.createOutputFile(appContext.c(), extension)
        val result = exporter.export(uri, outputFile, resolver)
        val base64 = if (options.base64) result.readBytes(resolver)?.let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) } else null
        val exif = if (options.exif) coroutineScope { ExifTask(resolver, result, 0).invoke(this) } else null
        val fileInfo = queryFileInfo(uri)
        return ImagePickerAsset(
            MediaUtils.getAssetId(uri), MediaType.IMAGE, Uri.fromFile(outputFile).toString(), result.width, result.height,
            fileInfo?.name ?: outputFile.name, fileInfo?.size ?: outputFile.length(), mimeType, base64, exif,
        )
    }

    /** The video is copied into the cache first; its size, rotation and duration are read from the copy. */
    suspend fun pickVideo(uri: Uri): ImagePickerAsset {
        val outputFile = MediaUtils.createOutputFile(appContext.c(), ".mp4")
        val resolver = reactContext.contentResolver
        app.coroutines.ResumableTask(Bh.c_2(uri.toString(), outputFile), resolver, null, 2).start(null)
        val videoUri = Uri.fromFile(outputFile)
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(reactContext, videoUri)
            val fileInfo = queryFileInfo(uri)
            var width = MediaUtils.extractInt(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            var height = MediaUtils.extractInt(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val rotation = MediaUtils.extractInt(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // Upright at 90 or 270: width and height swap.
            if (rotation % 180 != 0) {
                width = height.also { height = width }
            }
            return ImagePickerAsset(
                MediaUtils.getAssetId(uri), MediaType.VIDEO, videoUri.toString(), width, height, fileInfo?.name, fileInfo?.size,
                MediaUtils.getMimeType(resolver, uri), duration = MediaUtils.extractInt(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION),
                rotation = rotation,
            )
        } catch (e: RuntimeException) {
            throw VideoMetadataException(outputFile, e)
        }
    }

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
