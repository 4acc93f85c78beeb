/*
 * Drives the Expo font modules through the React host's native modules proxy under Robolectric
 * with native graphics. It loads a TrueType file copied into the cache dir, checks it is listed,
 * renders text with it to a PNG and checks the decoded bitmap against the reported size, then
 * checks that a badly typed option is rejected. Each call names a module and method, passes
 * positional arguments, and is read back through a RecordingPromise.
 */
package font

import android.graphics.BitmapFactory
import android.net.Uri
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.exception.ConversionException
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontModulesTest {
  @Test
  fun aLoadedFontRendersToAPngOfTheReturnedSize() {
    val activity = Launch.start().get()
    val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
    val proxy = host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
    // The font is copied from a host system path into the app's cache dir, so the test needs that
    // DejaVu file present where it runs.
    val ttf = File(activity.cacheDir, "Sans.ttf").apply { writeBytes(File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").readBytes()) }

    val load = RecordingPromise()
    proxy.callMethod("ExpoFontLoader", "loadAsync", listOf("Sans", Uri.fromFile(ttf).toString()), load)
    assertTrue(load.errorMessage, load.isSettled && !load.isRejected)
    assertEquals(listOf("Sans"), proxy.callMethodSync("ExpoFontLoader", "getLoadedFonts", listOf()))

    val render = RecordingPromise()
    // The color is packed ARGB, turned to Int and then to Double, the number type the module
    // receives here.
    proxy.callMethod("ExpoFontUtils", "renderToImageAsync", listOf("Hello", mapOf("fontFamily" to "Sans", "size" to 32.0, "color" to 0xFF3366CC.toInt().toDouble())), render)
    assertTrue(render.errorMessage, render.isSettled && !render.isRejected)
    val result = render.result as Map<*, *>
    val png = File(Uri.parse(result["uri"] as String).path!!)
    // A copy of the rendered PNG is left under target/, overwriting any earlier one.
    png.copyTo(File("target/font-render.png"), overwrite = true)
    val bitmap = png.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    assertEquals(result["width"], bitmap.width)
    assertEquals(result["height"], bitmap.height)
    // One line of "Hello" at size 32 must come out wider than it is tall.
    assertTrue(bitmap.width > bitmap.height)

    val wrong = RecordingPromise()
    // "size" is given as a string where a number is expected, so the call rejects with the cast
    // error code.
    proxy.callMethod("ExpoFontUtils", "renderToImageAsync", listOf("Hello", mapOf("size" to "big")), wrong)
    assertEquals(ConversionException.CAST, wrong.errorCode)
  }
}
