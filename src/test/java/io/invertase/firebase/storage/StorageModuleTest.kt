/*
 * Exercises the storage turbo module from the JS side. A 600000-byte local file is uploaded to one
 * gs URL and downloaded back, and in a second test an upload is cancelled after its first progress
 * step. Work is driven by idling or stepping the main Robolectric looper. Progress is read back
 * from the storage events the React context recorded, filtered by task id. Each call uses its own
 * task id, so one task's events don't mix with another's.
 */
package io.invertase.firebase.storage

import android.os.Looper
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** JS uploads, downloads and cancels through React Native Firebase's storage module on the app's React host. */
@RunWith(RobolectricTestRunner::class)
class StorageModuleTest {
    private val app = "[DEFAULT]"
    private val url = "gs://bucket/docs/a.bin"
    private lateinit var context: ReactContext
    private lateinit var storage: NativeRNFBTurboStorage
    private lateinit var local: File
    /**
     * A fixed seed gives the same 600000 bytes on every run, enough for several progress steps.
     */
    private val bytes = Random(7).nextBytes(600_000)

    @Before
    fun start() {
        val activity = Launch.start().get()
        context = ((activity.application as MainApplication).reactHostLazy.value as ReactHostImpl).currentReactContext!!
        storage = context.getNativeModule(NativeRNFBTurboStorage::class.java)!!
        // Written again before each test, in the activity's files directory.
        local = File(activity.filesDir, "a.bin").apply { writeBytes(bytes) }
    }

    private fun events(taskId: Int): List<ReadableMap> = context.emittedEvents
        .filter { it.first == "storage_event" && (it.second as ReadableMap).getInt("taskId") == taskId }
        .map { it.second as ReadableMap }

    @Test
    fun aFileUploadedThenDownloadedHasTheSameBytes() {
        val upload = RecordingPromise()
        storage.putFile(app, url, local.path, Arguments.createMap(), 1, upload)
        // Idling runs every queued main-looper task, so the upload has finished and its promise
        // has settled when this returns.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("success", (upload.result as ReadableMap).getString("state"))
        val moved = events(1).map { it.getMap("body")!!.getDouble("bytesTransferred").toInt() }
        // Progress rises in 262144-byte steps, 262144 then 524288, stops at the 600000 total, and
        // the total repeats on the closing events.
        assertEquals(listOf(262144, 524288, 600000, 600000, 600000), moved)

        val copy = File(local.parentFile, "copy.bin")
        val download = RecordingPromise()
        // The destination is given as a file URL here and as a plain path below; both forms are
        // written.
        storage.writeToFile(app, url, "file://" + copy.path, 2, download)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(600000.0, (download.result as ReadableMap).getDouble("totalBytes"), 0.0)
        assertEquals("success", events(2).last().getMap("body")!!.getString("state"))
        assertArrayEquals(bytes, copy.readBytes())

        val missing = RecordingPromise()
        // A path with nothing stored rejects with object-not-found.
        storage.writeToFile(app, "gs://bucket/docs/none.bin", copy.path, 3, missing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("storage/object-not-found", missing.errorCode)
    }

    @Test
    fun cancellingARunningUploadSendsCancelled() {
        val upload = RecordingPromise()
        storage.putFile(app, url, local.path, Arguments.createMap(), 4, upload)
        // Running a single task lets the upload send exactly one event, its first running state,
        // before the cancel.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals("running", events(4).single().getMap("body")!!.getString("state"))

        val cancel = RecordingPromise()
        // Here status 2 leads to a cancel of task 4, and that call resolves true.
        storage.setTaskStatus(app, 4, 2, cancel)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, cancel.result)
        val last = events(4).last()
        assertEquals("state_changed", last.getString("eventName"))
        assertEquals(app, last.getString("appName"))
        assertEquals("cancelled", last.getMap("body")!!.getString("state"))
        // The cancelled event reports the bytes sent by then, one 262144-byte step, and the
        // upload's own promise is rejected with the cancelled code.
        assertEquals(262144.0, last.getMap("body")!!.getDouble("bytesTransferred"), 0.0)
        assertEquals("storage/cancelled", upload.errorCode)
        // After the cancel, no file exists at this path under the files directory.
        assertFalse(File(local.parentFile, "firebase-storage/bucket/docs/a.bin").exists())
    }
}
