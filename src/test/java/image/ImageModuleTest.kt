/*
 * Exercises the ExpoImage module of the app's React host under Robolectric with native graphics.
 * The tests load from a loopback HTTP server with and without a tint, fail on a missing file, read
 * an unknown cache key, and load through DispatchTask before and after the ImageLoader module is
 * removed. The activity and proxy are lazy, so the app starts when a test first touches them.
 * Module calls go through call, which pumps the main looper until the promise settles.
 */
package image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import com.sun.net.httpserver.HttpServer
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.image.Image
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import app.media.DispatchTask
import errors.ImageLoadException
import expo.modules.interfaces.imageloader.ImageLoaderInterface
import imagetasks.ImageTask
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageModuleTest {
  private val activity by lazy { Launch.start().get() }
  private val proxy by lazy {
    ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl)
      .currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
  }

  /**
   * Work posted to the main looper only runs when the looper is idled, so call idles it every 5
   * ms. After 20 seconds it returns the promise unsettled and the caller's asserts fail.
   */
  private fun call(function: String, vararg args: Any?): RecordingPromise {
    val promise = RecordingPromise()
    proxy.callMethod("ExpoImage", function, args.toList(), promise)
    val end = System.currentTimeMillis() + 20_000
    while (!promise.isSettled && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
    return promise
  }

  /**
   * A solid red 12×7 PNG, built once and used both as the served body and as the file on disk;
   * later asserts check these dimensions.
   */
  private val png by lazy {
    ByteArrayOutputStream().also {
      Bitmap.createBitmap(12, 7, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
  }

  @Test
  fun loadAsyncResolvesTheImageOfALoopbackPngTintedWhenAsked() {
    // Port 0 lets the system pick a free port, which is read back from server.address to build the
    // URL.
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/red.png") { exchange ->
      exchange.responseHeaders.add("Content-Type", "image/png")
      // The content length is set to the exact PNG size before the body is written.
      exchange.sendResponseHeaders(200, png.size.toLong())
      exchange.responseBody.use { it.write(png) }
    }
    server.start()
    try {
      val url = "http://127.0.0.1:${server.address.port}/red.png"
      val plain = call("loadAsync", mapOf("uri" to url), null).result as Image
      assertEquals(12, plain.width)
      assertEquals(7, plain.height)

      // The tint is blue, passed as a double. After the tinted drawable is drawn into a 12×7
      // bitmap, pixel (3,3) must be pure blue rather than the source red.
      val tinted = call("loadAsync", mapOf("uri" to url), mapOf("tintColor" to Color.BLUE.toDouble())).result as Image
      val drawn = Bitmap.createBitmap(12, 7, Bitmap.Config.ARGB_8888)
      tinted.drawable.setBounds(0, 0, 12, 7)
      tinted.drawable.draw(Canvas(drawn))
      assertEquals(Color.BLUE, drawn.getPixel(3, 3))
    } finally {
      // Stopping in finally releases the port even when an assert fails.
      server.stop(0)
    }
  }

  @Test
  fun loadAsyncOfAMissingFileRejectsWithTheLoadErrorAndAnUnknownCacheKeyGivesNull() {
    val missing = Uri.fromFile(File(activity.cacheDir, "missing.png")).toString()
    val promise = call("loadAsync", mapOf("uri" to missing), null)
    // A missing file rejects with this code and a message prefix, and the promise holds no result.
    assertEquals("ERR_IMAGE_LOAD", promise.errorCode)
    assertTrue(promise.errorMessage!!.startsWith("Failed to load the image: "))
    assertNull(promise.result)

    // An unknown cache key settles the promise with a null result rather than a rejection.
    val cached = call("readFromCacheAsync", "no-such-key")
    assertTrue(cached.isSettled)
    assertNull(cached.result)
  }

  @Test
  fun dispatchTaskLoadsAUriThroughTheHostsImageLoader() {
    val module = proxy.appContext.registry.getModule(ImageModule::class.java)!!
    val uri = Uri.fromFile(File(activity.cacheDir, "red.png").apply { writeBytes(png) })
    val background = Executors.newSingleThreadExecutor()
    try {
      // The task runs on a separate single thread, and get blocks until the Bitmap is returned.
      val loaded = background.submit<Any?> { DispatchTask(8, ImageTask(module), uri).invoke() }.get() as Bitmap
      assertEquals(12, loaded.width)

      // Removing the ImageLoaderInterface entry from the registry's module map makes the next load
      // fail. The executor wraps that failure in an ExecutionException whose cause is an
      // ImageLoadException.
      proxy.appContext.registry.modules.remove(ImageLoaderInterface::class.java)
      val refused = assertThrows(ExecutionException::class.java) { background.submit<Any?> { DispatchTask(8, ImageTask(module), uri).invoke() }.get() }
      assertTrue(refused.cause is ImageLoadException)
      assertTrue(refused.cause!!.message!!.startsWith("Module 'ImageLoader' not found"))
    } finally {
      background.shutdownNow()
    }
  }
}
