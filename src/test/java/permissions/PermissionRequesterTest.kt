/*
 * Drives camera permission requests through PermissionRequester, using the app's Expo permission
 * service and a callback that records how each promise was settled. A request leaves one pending
 * request on the activity, and a second request made while it is open is refused. Answers are
 * delivered by hand through the activity's result method. A null service is rejected with a code
 * and no value.
 */
package permissions

import android.Manifest
import android.content.pm.PackageManager
import bridge.modules.PromiseCallback
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.exception.CodedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs against the launched main activity, so requests go through that activity's permission flow.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
  /** Keeps how Expo's promise was settled. */
  class Settled : PromiseCallback {
    /**
     * Only the last resolve is kept; a reject sets code and message and leaves value untouched.
     */
    var value: Any? = null
    var code: String? = null
    var message: String? = null
    override fun reject(str: String, str2: String, th: Throwable?) { code = str; message = str2 }
    /**
     * Coded exceptions go through reject with their code and message.
     */
    override fun rejectCoded(codedException: CodedException) = reject(codedException.code, codedException.message!!, codedException)
    override fun resolve(obj: Any?) { value = obj }
    override fun resolve(str: String?) { value = str }
    override fun resolveArray(collection: MutableCollection<Any?>?) { value = collection }
    override fun resolveBoolean(z: Boolean) { value = z }
    override fun resolveDouble(d: Double) { value = d }
    override fun resolveFloat(f: Float) { value = f }
    override fun resolveInt(i: Int) { value = i }
    override fun resolveMap(map: MutableMap<Any?, Any?>?) { value = map }
    override fun resolveNull() { value = null }
  }

  /** The user's answer, delivered as Android does (which also ends the activity's pending request). */
  private fun answer(activity: android.app.Activity, request: org.robolectric.shadows.ShadowActivity.PermissionsRequest, result: Int) {
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
  }

  @Test
  fun aCameraRequestIsAnsweredThroughTheActivityOneAtATime() {
    val activity = Launch.start().get()
    val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
    val service = host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!.appContext.permissions

    val before = Settled()
    PermissionRequester.getPermissions(service, before, Manifest.permission.CAMERA)
    // Before any request, getPermissions resolves with status undetermined.
    assertEquals("undetermined", (before.value as Map<*, *>)["status"])

    val refused = Settled()
    PermissionRequester.requestPermissions(service, refused, Manifest.permission.CAMERA)
    val second = Settled()
    // The first request is still open, so this one is rejected with a message while the first
    // stays pending.
    PermissionRequester.requestPermissions(service, second, Manifest.permission.CAMERA)
    assertEquals("You have an unfinished permission request", second.message)
    val asked = shadowOf(activity).lastRequestedPermission
    assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
    // Denying settles the first request with status denied and granted false.
    answer(activity, asked, PackageManager.PERMISSION_DENIED)
    assertEquals("denied", (refused.value as Map<*, *>)["status"])
    assertEquals(false, (refused.value as Map<*, *>)["granted"])

    val granted = Settled()
    PermissionRequester.requestPermissions(service, granted, Manifest.permission.CAMERA)
    val again = shadowOf(activity).lastRequestedPermission
    // The grant is recorded on the application before the answer, so the status check after the
    // result sees the camera granted.
    shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
    answer(activity, again, PackageManager.PERMISSION_GRANTED)
    assertEquals("granted", (granted.value as Map<*, *>)["status"])
    assertEquals(true, (granted.value as Map<*, *>)["granted"])

    val none = Settled()
    // With no service the request fails with E_NO_PERMISSIONS and resolves nothing.
    PermissionRequester.requestPermissions(null, none, Manifest.permission.CAMERA)
    assertEquals("E_NO_PERMISSIONS", none.code)
    assertNull(none.value)
  }
}
