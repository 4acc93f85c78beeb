/*
 * Drives React Native Firebase's Realtime Database reference and query modules on the default app
 * at a test URL. Results come from promises and from database_sync_event events recorded on the
 * React context. The first test writes four scores, runs an ordered, limited query once, and
 * registers value and child_added listeners on it. It then writes more data and turns one listener
 * off. The second test turns a listener off before the looper runs and sees no events.
 */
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
    fun anOrderedLimitedQueryReturnsChildrenInOrderAndListenersGetTheCurrentDataThenLaterChanges() {
        val activity = Launch.start().get()
        val context: ReactContext = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        val reference = context.getNativeModule(NativeRNFBTurboDatabaseReference::class.java)!!
        val query = context.getNativeModule(NativeRNFBTurboDatabaseQuery::class.java)!!
        // Wraps the value under "value" and discards the promise, so the tests read right after
        // each write.
        fun set(path: String, value: Any?) = reference.set(app, url, path, Arguments.makeNativeMap(mapOf("value" to value)), RecordingPromise())

        set("scores", mapOf("ann" to mapOf("points" to 7.0), "bob" to mapOf("points" to 3.0), "cy" to mapOf("points" to 9.0), "di" to mapOf("points" to 5.0)))
        // Ordered by points and limited to the last 3. With bob 3, di 5, ann 7 and cy 9, that
        // leaves di, ann, cy in that order.
        val byPoints = Arguments.makeNativeMap(mapOf("m" to listOf(mapOf("type" to "orderBy", "name" to "orderByChild", "key" to "points"),
            mapOf("type" to "limit", "name" to "limitToLast", "value" to 3.0)))).getArray("m")!!
        val once = RecordingPromise()
        query.once(app, url, "scores", byPoints, "value", once)
        assertEquals(listOf("di", "ann", "cy"), (once.result as ReadableMap).toHashMap()["childKeys"])

        for ((registration, eventType) in listOf("r0" to "value", "r1" to "child_added")) {
            // Each listener's key is "q" plus its registration, so off("qr1", "r1") below targets
            // the child_added listener.
            query.on(app, url, Arguments.makeNativeMap(mapOf("key" to "q$registration", "path" to "scores", "modifiers" to byPoints.toArrayList(),
                "eventType" to eventType, "registration" to mapOf("eventRegistrationKey" to registration))))
        }
        // Idling the main looper lets the listener setup and the initial events run.
        shadowOf(Looper.getMainLooper()).idle()
        // Collects the data of every sync event whose eventRegistrationKey matches the given
        // registration, in emission order.
        fun events(registration: String) = context.emittedEvents.filter { it.first == "database_sync_event" }.map { (it.second as ReadableMap).toHashMap() }
            .filter { (it["registration"] as Map<*, *>)["eventRegistrationKey"] == registration }.map { it["data"] as Map<*, *> }
        fun added() = events("r1").map { (it["snapshot"] as Map<*, *>)["key"] to it["previousChildName"] }
        // At once: the current value, and each child already there in the query's order.
        assertEquals(listOf(listOf("di", "ann", "cy")), events("r0").map { (it["snapshot"] as Map<*, *>)["childKeys"] })
        // Each added child carries the key of the child before it, with null for the first.
        assertEquals(listOf("di" to null, "ann" to "di", "cy" to "ann"), added())

        set("scores/bob/points", 8.0)
        // Bob at 8 sorts as di 5, ann 7, bob 8, cy 9. The last three are now ann, bob, cy, so di
        // drops out and bob is added after ann.
        assertEquals(listOf("ann", "bob", "cy"), (events("r0").last()["snapshot"] as Map<*, *>)["childKeys"])
        assertEquals("bob" to "ann", added().last())

        query.off("qr1", "r1")
        set("scores/eve/points", 10.0)
        // Eve at 10 would enter the query, but r1 is off, so it stays at three initial events plus
        // bob.
        assertEquals(4, added().size)
    }

    @Test
    fun aListenerTurnedOffBeforeItsQueryIsReadyGetsNoEvents() {
        val context: ReactContext = ((Launch.start().get().application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        val query = context.getNativeModule(NativeRNFBTurboDatabaseQuery::class.java)!!
        context.getNativeModule(NativeRNFBTurboDatabaseReference::class.java)!!.set(app, url, "notes", Arguments.makeNativeMap(mapOf("value" to "hi")), RecordingPromise())
        query.on(app, url, Arguments.makeNativeMap(mapOf("key" to "qn", "path" to "notes", "modifiers" to listOf<Any>(), "eventType" to "value",
            "registration" to mapOf("eventRegistrationKey" to "n0"))))
        // Turned off before the looper is idled, so the registration never delivers.
        query.off("qn", "n0")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, context.emittedEvents.count { it.first == "database_sync_event" })
    }
}
