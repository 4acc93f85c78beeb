/*
 * Drives Expo's image picker through the app's native modules proxy and answers each started
 * activity by hand with content URIs from a test provider. TestMediaProvider serves files written
 * into the cache's media folder. The tests check that picked items come back as cache copies with
 * name, size, type, dimensions and optional base64, that editing passes through the crop screen,
 * and that videos report rotated dimensions. Each pick idles the main looper so an activity
 * starts, then answer delivers the result and polls until the promise settles. start must run
 * first in a test, since it sets the activity and registers the provider.
 */
package picker

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.webkit.MimeTypeMap
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import expo.modules.imagepicker.ExpoCropImageActivity
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.util.DataSource
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Base64
import com.aitomochatapp.Launch
import com.aitomochatapp.MainActivity
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.exception.ConversionException
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A content provider of picked media: files by name, with their display name, size and MIME type. */
class TestMediaProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Every URI maps to cacheDir/media/ plus its last path segment, the same place media() writes,
     * so the authority and any earlier segments are ignored.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, "media/" + uri.lastPathSegment)

    /**
     * The type comes only from the extension: .mp4 gives video/mp4, .jpg gives image/jpeg and
     * anything else image/png, so b.png gives image/png.
     */
    override fun getType(uri: Uri) = uri.lastPathSegment!!.let { if (it.endsWith(".mp4")) "video/mp4" else if (it.endsWith(".jpg")) "image/jpeg" else "image/png" }

    /**
     * The file is opened read-only whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Every query returns one row with the display name and the file's current byte size, ignoring
     * projection, selection and order.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf("_display_name", "_size")).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, file(uri).length())) }

    /**
     * Writes change nothing: insert gives null, and delete and update report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/**
 * Native graphics mode makes bitmaps encode and decode real pixels, so the widths, heights and
 * re-encoded copies checked below are real.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerTest {
    private lateinit var activity: MainActivity

    private fun start(): NativeModulesProxy {
        activity = Launch.start().get()
        // The authority test.media matches the URIs that media() returns.
        Robolectric.setupContentProvider(TestMediaProvider::class.java, "test.media")
        val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
        return host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
    }

    private fun media(name: String, width: Int, height: Int): Uri {
        val file = File(activity.cacheDir, "media/$name").apply { parentFile!!.mkdirs() }
        val format = if (name.endsWith(".jpg")) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        // Written at quality 100; PNG is lossless and ignores the value, while JPEG keeps the most
        // detail.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 100, it) }
        return Uri.parse("content://test.media/$name")
    }

    /** JS: launchImageLibraryAsync(options); returns the promise and the picker's intent. */
    private fun pick(expo: NativeModulesProxy, options: Map<String, Any?>): Pair<RecordingPromise, Intent?> {
        val promise = RecordingPromise()
        // The options go as the single argument; the idle lets the module start its picker
        // activity.
        expo.callMethod("ExponentImagePicker", "launchImageLibraryAsync", listOf(options), promise)
        shadowOf(Looper.getMainLooper()).idle()
        // A null intent means no activity was started, as happens when the options are rejected.
        return promise to shadowOf(activity).nextStartedActivityForResult?.intent
    }

    private fun answer(request: Intent, resultCode: Int, data: Intent?, promise: RecordingPromise): Map<*, *>? {
        shadowOf(activity).receiveResult(request, resultCode, data)
        // Up to 500 rounds of idle plus a 10 ms sleep, about 5 seconds, because settling may need
        // work both on and off the main looper.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (promise.isSettled) break
            Thread.sleep(10)
        }
        assertTrue(promise.isSettled)
        return promise.result as Map<*, *>?
    }

    private fun assets(promise: RecordingPromise): List<Map<*, *>> {
        // The rejection message becomes the assertion message, so a failed pick shows why it
        // failed.
        assertTrue(promise.errorMessage ?: "", !promise.isRejected)
        return ((promise.result as Map<*, *>)["assets"] as List<*>).map { it as Map<*, *> }
    }

    /** Reads any copied video as the one the test describes. */
    @Implements(MediaMetadataRetriever::class)
    class CopiedVideoRetriever : ShadowMediaMetadataRetriever() {
        /**
         * Whatever URI the picker passes in, the retriever reads the metadata registered under
         * picked-video.
         */
        @Implementation
        override fun setDataSource(context: Context, uri: Uri) = setDataSource(DataSource.toDataSource("picked-video"))
    }

    @Test
    @Config(shadows = [CopiedVideoRetriever::class])
    fun twoPickedImagesComeBackAsCacheFilesWithTheirDetails() {
        val expo = start()
        // Registers the png extension so lookups by extension find image/png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val a = media("a.png", 40, 30)
        val b = media("b.png", 20, 10)

        val (promise, request) = pick(expo, mapOf("allowsMultipleSelection" to true, "quality" to 1.0, "base64" to true, "mediaTypes" to listOf("images")))
        // With multiple selection and no legacy flag, the picker uses the system photo picker
        // action.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request!!.action)
        // The result carries a as data and both a and b in clip data; the assets follow clip
        // order, a then b.
        val both = Intent().setData(a).apply { clipData = ClipData.newRawUri("", a).apply { addItem(ClipData.Item(b)) } }
        answer(request, Activity.RESULT_OK, both, promise)
        val assets = assets(promise)
        assertEquals(false, (promise.result as Map<*, *>)["canceled"])
        assertEquals(listOf("a.png", "b.png"), assets.map { (it as Map<*, *>)["fileName"] })
        val first = assets[0] as Map<*, *>
        // a was made 40 by 30, and those are the asset's width and height.
        assertEquals(listOf("image", "image/png", 40, 30), listOf(first["type"], first["mimeType"], first["width"], first["height"]))
        val copy = File(Uri.parse(first["uri"] as String).path!!)
        assertTrue(copy.path.startsWith(activity.cacheDir.path))
        assertEquals(File(activity.cacheDir, "media/a.png").length(), first["fileSize"])
        // At quality 1 the copy matches the source byte for byte, and the base64 decodes to the
        // same bytes.
        assertArrayEquals(File(activity.cacheDir, "media/a.png").readBytes(), copy.readBytes())
        assertArrayEquals(copy.readBytes(), Base64.decode(first["base64"] as String, Base64.DEFAULT))

        // A limit of 1 uses the single-item picker and keeps the first; with no quality given, as it is.
        val c = media("c.jpg", 8, 8)
        val (one, single) = pick(expo, mapOf("allowsMultipleSelection" to true, "selectionLimit" to 1.0))
        // The answer offers c and b, but only c comes back.
        answer(single!!, Activity.RESULT_OK, Intent().setData(c).apply { clipData = ClipData.newRawUri("", c).apply { addItem(ClipData.Item(b)) } }, one)
        assertArrayEquals(File(activity.cacheDir, "media/c.jpg").readBytes(), File(Uri.parse(assets(one).single()["uri"] as String).path!!).readBytes())

        // Legacy asks GET_CONTENT for the MIME types; below quality 1 the image is written again.
        val (legacy, getContent) = pick(expo, mapOf("legacy" to true, "mediaTypes" to listOf("images", "videos"), "quality" to 0.5))
        assertEquals(Intent.ACTION_GET_CONTENT, getContent!!.action)
        assertArrayEquals(arrayOf("image/*", "video/*"), getContent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        answer(getContent, Activity.RESULT_OK, Intent().setData(b), legacy)
        val picked = assets(legacy)[0]
        // b was made 20 by 10; base64 wasn't asked for, so it is null.
        assertEquals(listOf(20, 10, null), listOf(picked["width"], picked["height"], picked["base64"]))

        // Editing one image: the crop screen gets the aspect, and the image it wrote is the asset.
        val (edited, pickForCrop) = pick(expo, mapOf("allowsEditing" to true, "aspect" to listOf(4.0, 3.0)))
        // The library pick returns a, and the picker then starts the crop screen instead of
        // settling.
        shadowOf(activity).receiveResult(pickForCrop!!, Activity.RESULT_OK, Intent().setData(a))
        shadowOf(Looper.getMainLooper()).idle()
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ExpoCropImageActivity::class.java.name, crop.component!!.className)
        val extras = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")!!
        assertEquals(a, extras.getParcelable("CROP_IMAGE_EXTRA_SOURCE", Uri::class.java))
        val cropOptions = extras.getParcelable("CROP_IMAGE_EXTRA_OPTIONS", CropImageOptions::class.java)!!
        // The aspect [4, 3] arrives as X 4 and Y 3 with the ratio fixed.
        assertEquals(listOf(4, 3, true), listOf(cropOptions.aspectRatioX, cropOptions.aspectRatioY, cropOptions.fixAspectRatio))
        val output = cropOptions.customOutputUri!!
        // The test plays the crop screen: it writes a 36 by 27 PNG, a 4:3 size, to the output Uri
        // the options name.
        File(output.path!!).outputStream().use { Bitmap.createBitmap(36, 27, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The crop result points at that output, so the asset's size is the written 36 by 27, not
        // a's 40 by 30.
        val cropped = CropImage.ActivityResult(a, output, null, floatArrayOf(), Rect(), 0, Rect(), 1)
        answer(crop, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", cropped), edited)
        assertEquals(listOf(36, 27), assets(edited)[0].let { listOf(it["width"], it["height"]) })

        // A video: its duration, and width and height swapped at rotation 90.
        ShadowMediaMetadataRetriever.addMetadata("picked-video", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920")
        ShadowMediaMetadataRetriever.addMetadata("picked-video", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080")
        ShadowMediaMetadataRetriever.addMetadata("picked-video", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90")
        ShadowMediaMetadataRetriever.addMetadata("picked-video", MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // The clip's bytes are zeros; only its name and the shadowed metadata matter.
        File(activity.cacheDir, "media/clip.mp4").writeBytes(ByteArray(64))
        val (video, videoRequest) = pick(expo, mapOf("mediaTypes" to listOf("videos")))
        answer(videoRequest!!, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.media/clip.mp4")), video)
        val clip = assets(video)[0]
        // Worked example: 1920 by 1080 at rotation 90 is reported as width 1080 and height 1920,
        // while duration 3000 and rotation 90 pass through unchanged.
        assertEquals(listOf("video", 1080, 1920, 3000, 90, "clip.mp4"), listOf(clip["type"], clip["width"], clip["height"], clip["duration"], clip["rotation"], clip["fileName"]))
    }

    @Test
    fun aCancelResolvesCanceledAndBadOptionsOrResultsAreRefused() {
        val expo = start()
        val (promise, request) = pick(expo, mapOf())
        // A cancel resolves rather than rejects, with canceled true and no assets.
        val result = answer(request!!, Activity.RESULT_CANCELED, null, promise)!!
        assertEquals(true, result["canceled"])
        assertNull(result["assets"])

        val (gifs, none) = pick(expo, mapOf("mediaTypes" to listOf("gifs")))
        // gifs isn't accepted as a media type, so the call is rejected with the enum conversion
        // code and no activity starts.
        assertEquals(ConversionException.ENUM, gifs.errorCode)
        assertNull(none)

        val (empty, emptyRequest) = pick(expo, mapOf())
        // An OK result with neither data nor clip data is rejected with ERR_FAILED_TO_PICK.
        answer(emptyRequest!!, Activity.RESULT_OK, Intent(), empty)
        assertEquals("ERR_FAILED_TO_PICK", empty.errorCode)
    }

    @Test
    fun theCropScreenWithoutAnImageAsksTheGalleryOrTheCamera() {
        // Started with no image in its intent, the crop screen asks where to get one.
        val crop = Robolectric.buildActivity(ExpoCropImageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The source dialog lists camera, then gallery.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 is the gallery, which asks for any image through GET_CONTENT.
        dialog.listView.performItemClick(null, 1, 1)
        val request = shadowOf(crop).nextStartedActivityForResult.intent
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*"), listOf(request.action, request.type))

        // The camera writes to a new temp file, kept as the screen's latest Uri.
        crop.showImageSourceDialog {}
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The dialog was reopened, and position 0 picks the camera.
        val capture = shadowOf(crop).nextStartedActivityForResult.intent
        // The capture's EXTRA_OUTPUT must be the same Uri as the activity's g.
        assertEquals(listOf(MediaStore.ACTION_IMAGE_CAPTURE, crop.g), listOf(capture.action, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)))
    }
}
