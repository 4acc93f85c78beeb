/*
 * Robolectric tests that reach native modules from the React host's current context, as JS would,
 * and check the results on the analytics client's recorded state or on promises. The settle helper
 * starts each call with its own RecordingPromise. It then pumps the main looper until every
 * promise settles or five seconds pass, so that work queued to the main thread has run before the
 * assertions.
 */
package app.analytics

import android.os.Looper
import android.provider.Settings
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import com.google.firebase.analytics.FirebaseAnalytics
import io.invertase.firebase.utils.NativeRNFBTurboUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * JS logs an event, turns analytics collection off, sets and clears the user id and a user property through
 * React Native Firebase's module, and asks the utils module whether the app runs in Test Lab.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsModuleTest {
    @Test
    fun collectionUserIdAndPropertiesReachTheAnalyticsClient() {
        val activity = Launch.start().get()
        val context = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        val analytics = context.getNativeModule(AnalyticsModule::class.java)!!
        fun settle(vararg calls: (RecordingPromise) -> Unit) {
            val promises = calls.map { call -> RecordingPromise().also(call) }
            val end = System.currentTimeMillis() + 5000
            // The loop also stops at the deadline when a promise never settles; the assertions
            // that follow then report the failure.
            while (!promises.all { it.isSettled } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(2)
            }
        }
        // The calls start in this order: chat_opened is logged while collection is still on, then
        // collection is turned off. That is why chat_closed, logged afterwards, is missing from
        // events.
        settle(
            { analytics.logEvent("chat_opened", Arguments.makeNativeMap(mapOf("room" to "general", "count" to 2.0)), it) },
            { analytics.setAnalyticsCollectionEnabled(false, it) },
            { analytics.setUserId("user-1", it) },
            { analytics.setUserProperty("tier", "gold", it) },
            { analytics.logEvent("chat_closed", Arguments.makeNativeMap(mapOf()), it) },
        )
        val client = FirebaseAnalytics.getInstance(activity).a
        assertFalse(client.collectionEnabled)
        assertEquals("user-1", client.userId)
        assertEquals("gold", client.userProperties["tier"])
        assertEquals(listOf("chat_opened"), client.events.map { it.first })
        assertEquals("general", client.events[0].second.getString("room"))
        assertEquals(2.0, client.events[0].second.getDouble("count"), 0.0)

        // Passing null for the user id and for the property value clears what was set, so both
        // read back as null.
        settle({ analytics.setUserId(null, it) }, { analytics.setUserProperty("tier", null, it) })
        assertNull(client.userId)
        assertNull(client.userProperties["tier"])
    }

    @Test
    fun utilsTellWhetherTheAppRunsInTestLab() {
        val activity = Launch.start().get()
        val context = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        val utils = context.getNativeModule(NativeRNFBTurboUtils::class.java)!!
        // One promise is used before the Test Lab setting is written and one after, so each result
        // reflects the setting at the time of its call.
        val promises = List(2) { RecordingPromise() }
        utils.isRunningInTestLab(promises[0])
        // The second call answers true once the system setting firebase.test.lab holds "true".
        Settings.System.putString(activity.contentResolver, "firebase.test.lab", "true")
        utils.isRunningInTestLab(promises[1])
        assertEquals(listOf(false, true), promises.map { it.result })
    }
}
