/*
 * Drives ExpoFileSystem through NativeModulesProxy by function name, the way JS calls it, and
 * records each awaited result in a RecordingPromise. Setup launches the app and takes the current
 * React context from the host. It then reads documentDirectory from the module's exported
 * constants, and every path in the tests is built under it. Each call checks whether its promise
 * was rejected as expected, so a failing step stops the test at that call and shows the module's
 * message. A MockWebServer serves downloads and receives uploads, and progress is read from the
 * events the context emitted.
 */
package app.filesystem

import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JS side of ExpoFileSystem: module functions called by name, events read as JS gets them. */
@RunWith(RobolectricTestRunner::class)
class FileSystemModuleTest {
    private lateinit var reactContext: ReactContext
    private lateinit var proxy: NativeModulesProxy
    private lateinit var docs: String
    private val server = MockWebServer()

    @Before
    fun start() {
        val activity = Launch.start().get()
        val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
        // The !! makes setup fail at once if the host has no current React context after launch.
        reactContext = host.currentReactContext!!
        proxy = reactContext.getNativeModule(NativeModulesProxy::class.java)!!
        // Per-module constants sit under modulesConstants, keyed by module name.
        val constants = proxy.getConstants()["modulesConstants"] as Map<*, *>
        docs = (constants["ExpoFileSystem"] as Map<*, *>)["documentDirectory"] as String
    }

    @After
    fun stop() = server.shutdown()

    /** `await FileSystem[name](...args)`: the promise, resolved or (when expected) rejected. */
    private fun call(name: String, vararg args: Any?, expectError: Boolean = false): RecordingPromise {
        val promise = RecordingPromise()
        proxy.callMethod("ExpoFileSystem", name, args.toList(), promise)
        // The check runs straight after callMethod, so it relies on the promise being settled by
        // then. The assertion message carries the rejection text, so an unexpected failure names
        // its cause.
        assertEquals("$name: ${promise.errorMessage}", expectError, promise.isRejected)
        return promise
    }

    /**
     * Passes empty options. The returned map carries exists, size and modificationTime, as the
     * tests below read them.
     */
    private fun info(uri: String) = call("getInfoAsync", uri, mapOf<String, Any>()).result as Map<*, *>

    @Test
    fun writeReadInfoMoveCopyDelete() {
        assertTrue(docs.startsWith("file:///") && docs.endsWith("/"))
        val a = docs + "a.txt"
        // documentDirectory ends in a slash, so file names are appended directly.
        call("writeAsStringAsync", a, "hello", mapOf<String, Any>())
        assertEquals("hello", call("readAsStringAsync", a, mapOf<String, Any>()).result)
        // A length of 3 limits the read to the first three bytes, and three bytes encode to
        // exactly four base64 characters with no padding. The length is given as a double because
        // JS numbers arrive that way.
        assertEquals("aGVs", call("readAsStringAsync", a, mapOf("encoding" to "base64", "length" to 3.0)).result)
        val infoA = info(a)
        // The size is 5, the byte count of "hello". The boxed number type is not fixed, so it is
        // read through Number.
        assertEquals(5L, (infoA["size"] as Number).toLong())
        assertTrue((infoA["modificationTime"] as Number).toDouble() > 0)

        // With intermediates set, sub is created along with dir.
        call("makeDirectoryAsync", docs + "sub/dir", mapOf("intermediates" to true))
        val b = docs + "sub/dir/b.txt"
        call("moveAsync", mapOf("from" to a, "to" to b))
        // After the move the source is reported as not existing, checked through getInfoAsync
        // instead of a rejected read.
        assertEquals(false, info(a)["exists"])
        assertEquals("hello", call("readAsStringAsync", b, mapOf<String, Any>()).result)
        val c = docs + "c.txt"
        call("copyAsync", mapOf("from" to b, "to" to c))
        assertEquals("hello", call("readAsStringAsync", c, mapOf<String, Any>()).result)
        // The listing holds bare file names, not URIs.
        assertEquals(listOf("b.txt"), call("readDirectoryAsync", docs + "sub/dir").result)

        call("deleteAsync", c, mapOf<String, Any>())
        // The first delete removed c, so this second delete succeeds only because idempotent
        // allows a missing file. The third delete, without that option, must reject.
        call("deleteAsync", c, mapOf("idempotent" to true))
        val missing = call("deleteAsync", c, mapOf<String, Any>(), expectError = true)
        assertEquals("ERR_FILE_SYSTEM", missing.errorCode)
        assertEquals("File '$c' could not be deleted because it could not be found", missing.errorMessage)
    }

    @Test
    fun downloadWritesTheFileAndEmitsProgressEndingAtTheTotal() {
        val body = "x".repeat(50_000)
        server.enqueue(MockResponse().setBody(body))
        val target = docs + "d.txt"
        // The arguments are the URL, the target URI, the options and a task id. The task id comes
        // back as uuid on every progress event. Setting md5 adds a 32-character hex hash to the
        // result.
        val result = call("downloadAsync", server.url("/file").toString(), target, mapOf("md5" to true), "task-1").result as Map<*, *>
        assertEquals(200, (result["status"] as Number).toInt())
        assertEquals(32, (result["md5"] as String).length)
        assertEquals(body, call("readAsStringAsync", target, mapOf<String, Any>()).result)
        // emittedEvents is a list of (name, payload) pairs. Each download payload holds a uuid and
        // a data map of byte counts.
        val events = reactContext.emittedEvents.filter { it.first == "downloadProgress" }.map { it.second as Map<*, *> }
        assertTrue(events.isNotEmpty())
        assertEquals("task-1", events.last()["uuid"])
        val last = events.last()["data"] as Map<*, *>
        assertEquals(50_000L, (last["bytesWritten"] as Number).toLong())
        // The last event reports 50,000 bytes written out of 50,000, so progress ends at the full
        // body size.
        assertEquals(50_000L, (last["totalBytes"] as Number).toLong())
    }

    @Test
    fun uploadReportsProgressAndTheServersReply() {
        val src = docs + "u.txt"
        call("writeAsStringAsync", src, "y".repeat(10_000), mapOf<String, Any>())
        server.enqueue(MockResponse().setResponseCode(201).setBody("stored").addHeader("X-Id", "7"))
        // With these options the request body is multipart, and its part is named doc and carries
        // the source file name, as the body check below shows. The parameters map travels with the
        // upload.
        val options = mapOf("httpMethod" to "PUT", "uploadType" to 1.0, "fieldName" to "doc", "parameters" to mapOf("k" to "v"))
        val result = call("uploadAsync", server.url("/up").toString(), src, options, "task-2").result as Map<*, *>
        assertEquals(201, (result["status"] as Number).toInt())
        assertEquals("stored", result["body"])
        assertEquals("7", (result["headers"] as Map<*, *>)["X-Id"])
        // takeRequest returns the upload the server received, so its method and body can be
        // checked against the options.
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        assertTrue(request.body.readUtf8().contains("name=\"doc\"; filename=\"u.txt\""))
        val last = reactContext.emittedEvents.last { it.first == "uploadProgress" }.second as Map<*, *>
        val data = last["data"] as Map<*, *>
        assertEquals(data["totalBytes"], data["bytesSent"])
        // bytesSent in the final event equals the total and also the size of the body the server
        // received, multipart framing included.
        assertEquals(request.bodySize, (data["bytesSent"] as Number).toLong())
    }
}
