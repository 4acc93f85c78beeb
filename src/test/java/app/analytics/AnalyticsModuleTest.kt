package app.analytics

import android.os.Looper
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** JS logs an event, turns analytics collection off and sets the user id through React Native Firebase's module. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsModuleTest {
    @Test
    fun collectionAndUserIdReachTheAnalyticsClient() {
        val activity = Launch.start().get()
        val context = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        val analytics = context.getNativeModule(AnalyticsModule::class.java)!!
        val promises = List(4) { RecordingPromise() }
        analytics.logEvent("chat_opened", Arguments.makeNativeMap(mapOf("room" to "general", "count" to 2.0)), promises[0])
        analytics.setAnalyticsCollectionEnabled(false, promises[1])
        analytics.setUserId("user-1", promises[2])
        analytics.logEvent("chat_closed", Arguments.makeNativeMap(mapOf()), promises[3])
        val end = System.currentTimeMillis() + 5000
        while (!promises.all { it.isSettled } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        val client = FirebaseAnalytics.getInstance(activity).a
        assertFalse(client.collectionEnabled)
        assertEquals("user-1", client.userId)
        assertEquals(listOf("chat_opened"), client.events.map { it.first })
        assertEquals("general", client.events[0].second.getString("room"))
        assertEquals(2.0, client.events[0].second.getDouble("count"), 0.0)
    }
}
