/*
 * Drives the store review module by name through NativeModulesProxy on a live React host. A review
 * is unavailable until the Play Store package is installed in Robolectric's package manager. After
 * that, requesting a review starts the Play dialog wrapper, and the promise settles only once that
 * dialog's result receiver fires.
 */
package tasks

import android.content.pm.PackageInfo
import android.os.Looper
import android.os.ResultReceiver
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import expo.modules.adapters.react.NativeModulesProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreReviewTest {
  /**
   * Idles the main looper after each call, so work the module posts there runs before the promise
   * is read.
   */
  private fun call(proxy: NativeModulesProxy, function: String) =
    RecordingPromise().also {
      proxy.callMethod("ExpoTask", function, listOf(), it)
      shadowOf(Looper.getMainLooper()).idle()
    }

  @Test
  fun aReviewIsAvailableWithThePlayStoreAndShowsItsFlow() {
    val activity = Launch.start().get()
    val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
    val proxy = host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!

    assertEquals(false, call(proxy, "isAvailableAsync").result)
    assertEquals("ERR_STORE_REVIEW_FAILED", call(proxy, "requestReview").errorCode)

    shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
    assertEquals(true, call(proxy, "isAvailableAsync").result)
    val review = call(proxy, "requestReview")
    val dialog = shadowOf(activity).nextStartedActivity
    assertEquals(PlayCoreDialogWrapperActivity::class.java.name, dialog.component!!.className)
    assertNotNull(dialog.getParcelableExtra("confirmation_intent", android.app.PendingIntent::class.java))
    // The request stays pending while the dialog is up.
    assertFalse(review.isSettled)
    // Sending on the dialog's result receiver acts out the dialog closing, and the looper must
    // idle again before the promise is resolved.
    dialog.getParcelableExtra("result_receiver", ResultReceiver::class.java)!!.send(0, null)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(review.isSettled && !review.isRejected)
  }
}
