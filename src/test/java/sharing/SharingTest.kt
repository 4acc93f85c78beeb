/*
 * Runs the sharing module and the app's share handling on a live React host under Robolectric. One
 * test calls shareAsync by name, reads the chooser that Robolectric records instead of starting
 * it, and checks two refused calls. The other starts MainActivity with a send intent and follows
 * it through to the link that JS sees.
 */
package sharing

import android.content.Intent
import android.net.Uri
import com.aitomochatapp.Launch
import com.aitomochatapp.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharingTest {
  /**
   * Both tests reach the React context through the application's lazily made host, cast to
   * ReactHostImpl.
   */
  private fun host(activity: MainActivity) = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl

  @Test
  fun sharingACacheFileStartsAChooserAndOptionsAreChecked() {
    val activity = Launch.start().get()
    val proxy = host(activity).currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
    val file = File(activity.cacheDir, "note.txt").apply { writeText("hi") }

    val promise = RecordingPromise()
    proxy.callMethod("ExpoSharing", "shareAsync", listOf(Uri.fromFile(file).toString(), mapOf("mimeType" to "text/plain", "dialogTitle" to "Send it")), promise)
    assertTrue(promise.errorMessage, promise.isSettled && !promise.isRejected)
    val chooser = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    assertEquals("Send it", chooser.getStringExtra(Intent.EXTRA_TITLE))
    val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    assertEquals(Intent.ACTION_SEND, send.action)
    assertEquals("text/plain", send.type)
    // The file was passed as a file URI, so a content scheme here means the module rewrote it
    // before sending.
    assertEquals("content", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.scheme)

    val wrongTitle = RecordingPromise()
    // A number where the title expects a string fails argument conversion with the CAST code.
    proxy.callMethod("ExpoSharing", "shareAsync", listOf(Uri.fromFile(file).toString(), mapOf("dialogTitle" to 5.0)), wrongTitle)
    assertEquals(ConversionException.CAST, wrongTitle.errorCode)
    val missing = RecordingPromise()
    // gone.txt is never written, so the call is refused with the module's own file error code.
    proxy.callMethod("ExpoSharing", "shareAsync", listOf(Uri.fromFile(File(activity.cacheDir, "gone.txt")).toString(), mapOf<String, Any?>()), missing)
    assertEquals("ERR_SHARING_FILE", missing.errorCode)
  }

  @Test
  fun aShareIntoTheAppOpensItsLinkAndALaterOneIsSentToJs() {
    val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello")
    val controller = Robolectric.buildActivity(MainActivity::class.java, share).create()
    val activity = controller.get()
    // By the end of onCreate the incoming send has been swapped for a view intent of the sharing
    // link, while e_2.a is expected to hold the send intent.
    assertEquals(Intent.ACTION_VIEW, activity.intent.action)
    assertEquals(Uri.parse("com.aitomochatapp://expo-sharing"), activity.intent.data)
    assertEquals(Intent.ACTION_SEND, com.bumptech.glide.e_2.a!!.action)

    val reactContext = host(activity).currentReactContext!!
    // A second share to the running activity must emit a url event with the same link, and e_2.a
    // then holds the newer intent.
    controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "again"))
    assertEquals("url" to mapOf("url" to "com.aitomochatapp://expo-sharing"), reactContext.emittedEvents.last().let { it.first to (it.second as com.facebook.react.bridge.ReadableMap).toHashMap() })
    assertEquals("again", com.bumptech.glide.e_2.a!!.getStringExtra(Intent.EXTRA_TEXT))
  }
}
