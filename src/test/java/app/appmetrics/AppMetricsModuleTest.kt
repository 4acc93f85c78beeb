/*
 * Robolectric tests that call the ExpoAppMetrics module through Expo's NativeModulesProxy, the
 * route JS calls take. They use callMethodSync for synchronous functions and the await helper for
 * promise-based ones. The first test records a metric, a log, an error and attributes on the main
 * session, then flushes and reloads React Native so a new proxy is made, and reads everything back
 * from the stored sessions. The other tests check that Session objects can't be made from JS and
 * that only exit reasons of this process come back.
 */
package app.appmetrics

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import app.coroutines.MetricType
import app.startup.metrics.AppLaunchTracker
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.ConversionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder

/** ExpoAppMetrics from the JS side: sessions, metrics, logs and attributes stored with Room. */
@RunWith(RobolectricTestRunner::class)
class AppMetricsModuleTest {
  /**
   * Each call starts the launch activity and returns the app's React host.
   */
  private fun host() = (Launch.start().get().application as MainApplication).reactHostLazy.value as ReactHostImpl

  private fun ReactHostImpl.proxy() = currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!

  /**
   * await fails the test on a rejection, naming the function and the error. It reads the result
   * right after callMethod without waiting, so the call must settle its promise before it returns.
   */
  private fun NativeModulesProxy.await(function: String, vararg args: Any?): Any? {
    val promise = RecordingPromise()
    callMethod("ExpoAppMetrics", function, args.toList(), promise)
    assertTrue("$function: ${promise.errorMessage}", !promise.isRejected)
    return promise.result
  }

  @Test
  fun recordedMetricsAndLogsAreReadBackAfterAFlushByANewModule() {
    val host = host()
    val js = host.proxy()
    val session = js.callMethodSync("ExpoAppMetrics", "getMainSession", emptyList())
    // Session functions take the session object as their first argument.
    val id = js.callMethodSync("ExpoAppMetrics", "Session.id", listOf(session)) as String
    js.await("Session.recordMetric", session, mapOf("name" to "screenLoad", "value" to 42.5), mapOf("category" to "nav"))
    // A string where value needs a number is rejected with ConversionException.CAST; this call
    // does not go through await, which would fail the test on the rejection.
    val wrong = RecordingPromise().also { js.callMethod("ExpoAppMetrics", "Session.recordMetric", listOf(session, mapOf("name" to "x", "value" to "big"), null), it) }
    assertEquals(ConversionException.CAST, wrong.errorCode)
    js.await("Session.logEvent", session, "opened chat", mapOf("level" to "warn", "attributes" to mapOf("chat" to "c1")))
    // The fields other than message become the log's attributes, and the log's level is error, as
    // asserted below.
    js.await("Session.reportError", session, mapOf("message" to "boom", "stack" to "at x", "isFatal" to true))
    js.await("Session.setAttributes", session, mapOf("userType" to "guest"))

    // Time to first render: once during launch, not again.
    js.callMethodSync("ExpoAppMetrics", "markFirstRender", emptyList())
    js.callMethodSync("ExpoAppMetrics", "markFirstRender", emptyList())
    assertEquals(1, AppLaunchTracker.metrics().count { it.type == MetricType.TimeToFirstRender })

    // The flush comes before the reload so that the recorded data is in the database file the new
    // module reads.
    js.await("flush")
    // A new module (React Native reloaded) over the same database file.
    host.l("reload")
    val again = host.proxy()
    // An identity check that the reload really made a different proxy, so the reads below cannot
    // come from the first module's memory.
    assertTrue(again !== js)
    // single with the saved id picks the main session out of all the sessions stored in the
    // database.
    val main = (again.await("getDebugSessions") as List<*>).map { it as Map<*, *> }.single { it["id"] == id }
    assertEquals("main", main["label"])
    val metric = (main["metrics"] as List<*>).single() as Map<*, *>
    assertEquals(listOf("screenLoad", 42.5, "nav"), listOf(metric["name"], metric["value"], metric["category"]))
    val logs = (main["logs"] as List<*>).map { it as Map<*, *> }
    assertEquals(listOf("opened chat" to "warn", "boom" to "error"), logs.map { it["message"] to it["level"] })
    assertEquals(mapOf("chat" to "c1"), logs[0]["attributes"])
    assertEquals(mapOf("stack" to "at x", "isFatal" to true), logs[1]["attributes"])
    assertEquals(mapOf("userType" to "guest"), main["attributes"])
    // Stored attributes also carry the sessionId of the session they were set on.
    assertTrue((again.await("getStoredAttributes") as List<*>).contains(mapOf("userType" to "guest", "sessionId" to id)))
  }

  @Test
  fun sessionsCantBeCreatedFromJs() {
    val error = assertThrows(CodedException::class.java) { host().proxy().callMethodSync("ExpoAppMetrics", "Session", emptyList()) }
    assertTrue(error.message!!.startsWith("Session objects can't be created from JavaScript"))
  }

  @Test
  fun processExitReasonsOfThisProcessOnly() {
    val js = host().proxy()
    val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
    // There are two exit records, pid 42 for this process and pid 43 for another process; only the
    // first should come back.
    for ((process, pid) in listOf(Application.getProcessName() to 42, "other:remote" to 43)) {
      manager.addApplicationExitInfo(
        ApplicationExitInfoBuilder.newBuilder().setProcessName(process).setPid(pid)
          .setReason(ApplicationExitInfo.REASON_CRASH).setTimestamp(1000L).setDescription("boom").build()
      )
    }
    val reasons = (js.callMethodSync("ExpoAppMetrics", "getProcessExitReasons", emptyList()) as List<*>).map { it as Map<*, *> }
    // Each value is read as a Number and turned into an Int, so the comparison does not depend on
    // which numeric type the map holds.
    assertEquals(listOf(listOf(42, ApplicationExitInfo.REASON_CRASH, "boom")), reasons.map { r -> listOf((r["pid"] as Number).toInt(), (r["reason"] as Number).toInt(), r["description"]) })
  }
}
