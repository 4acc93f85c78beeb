/*
 * Starts the app through Launch and takes the image loader that the Expo module registry holds
 * under ImageLoaderInterface. It then checks that the loader returns the same red 12×7 bitmap for
 * a file URI and for a loopback HTTP URL. The PNG is encoded once in memory, written to the cache
 * directory, and served by a JDK HttpServer. Each URL goes through a single-thread executor with a
 * 20-second wait. The finally block stops the executor and the server even when an assertion
 * fails.
 */
package expo.modules.imageloader

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.runtime.ReactHostImpl
import com.sun.net.httpserver.HttpServer
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.interfaces.imageloader.ImageLoaderInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderServiceTest {
  @Test
  fun theHostsImageLoaderGivesTheBitmapOfAFileAndOfALoopbackUrl() {
    // The rest of the lookup depends on Launch.start() having produced a running React host with a
    // current context; otherwise the !! below throw.
    val activity = Launch.start().get()
    val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
    val proxy = host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
    // The registry is keyed by interface class, so the cast only fails if something other than an
    // ImageLoaderInterface is registered under that key.
    val loader = proxy.appContext.registry.modules[ImageLoaderInterface::class.java] as ImageLoaderInterface

    // Quality 100 does not matter for PNG, which is lossless, so the decoded pixels must be
    // exactly Color.RED.
    val png = ByteArrayOutputStream().also {
      Bitmap.createBitmap(12, 7, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
    val file = File(activity.cacheDir, "red.png").apply { writeBytes(png) }
    // Port 0 lets the OS choose a free port, which is read back from server.address. A backlog of
    // 0 means the system default.
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/red.png") { exchange ->
      exchange.responseHeaders.add("Content-Type", "image/png")
      exchange.sendResponseHeaders(200, png.size.toLong())
      exchange.responseBody.use { it.write(png) }
    }
    server.start()
    // The outer get() has no timeout of its own, so the 20-second cap inside the task is what
    // bounds each iteration.
    val background = Executors.newSingleThreadExecutor()
    try {
      // The file URL comes first and the loopback URL second. The port is substituted after
      // start(), so the URL matches the bound socket.
      for (url in listOf(Uri.fromFile(file).toString(), "http://127.0.0.1:${server.address.port}/red.png")) {
        val bitmap = background.submit<Bitmap> { loader.b(url).get(20, TimeUnit.SECONDS) }.get()
        assertEquals(12, bitmap.width)
        assertEquals(7, bitmap.height)
        // (3, 3) lies inside the 12×7 image, which eraseColor filled entirely with red.
        assertEquals(Color.RED, bitmap.getPixel(3, 3))
      }
    } finally {
      // shutdownNow interrupts a task still waiting on the loader. stop(0) closes the server
      // without a grace period.
      background.shutdownNow()
      server.stop(0)
    }
  }
}
