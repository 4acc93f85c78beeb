package io.invertase.firebase.database

import android.os.Looper
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** JS writes and queries the Realtime Database through React Native Firebase's modules on the app's React host. */
@RunWith(RobolectricTestRunner::class)
class DatabaseModulesTest {
    private val app = "[DEFAULT]"
    private val url = "https://local.firebaseio.test"

    @Test
    fun anOrderedLimitedQueryReturnsChildrenInOrderAndAListenerSeesLaterChanges() {
        val activity = Launch.start().get()
        val context: ReactContext = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        val reference = context.getNativeModule(NativeRNFBTurboDatabaseReference::class.java)!!
        val query = context.getNativeModule(NativeRNFBTurboDatabaseQuery::class.java)!!
        fun set(path: String, value: Any?) = reference.set(app, url, path, Arguments.makeNativeMap(mapOf("value" to value)), RecordingPromise())

        set("scores", mapOf("ann" to mapOf("points" to 7.0), "bob" to mapOf("points" to 3.0), "cy" to mapOf("points" to 9.0), "di" to mapOf("points" to 5.0)))
        val byPoints = Arguments.makeNativeMap(mapOf("m" to listOf(mapOf("type" to "orderBy", "name" to "orderByChild", "key" to "points"),
            mapOf("type" to "limit", "name" to "limitToLast", "value" to 3.0)))).getArray("m")!!
        val once = RecordingPromise()
        query.once(app, url, "scores", byPoints, "value", once)
        assertEquals(listOf("di", "ann", "cy"), (once.result as ReadableMap).toHashMap()["childKeys"])

        query.on(app, url, Arguments.makeNativeMap(mapOf("key" to "q1", "path" to "scores", "modifiers" to byPoints.toArrayList(),
            "eventType" to "child_added", "registration" to mapOf("eventRegistrationKey" to "r1"))))
        shadowOf(Looper.getMainLooper()).idle()
        set("scores/bob/points", 8.0)
        val events = context.emittedEvents.filter { it.first == "database_sync_event" }.map { (it.second as ReadableMap).toHashMap() }
        val data = events.single()["data"] as Map<*, *>
        assertEquals("bob", (data["snapshot"] as Map<*, *>)["key"])
        assertEquals("ann", data["previousChildName"])

        query.off("q1", "r1")
        set("scores/eve/points", 10.0)
        assertEquals(1, context.emittedEvents.count { it.first == "database_sync_event" })
    }
}
