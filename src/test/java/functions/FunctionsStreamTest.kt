/*
 * Tests a streaming callable Firebase function against a MockWebServer. Each test enqueues one
 * response, calls the function's URL with prompt "hi", and waits up to five seconds for the
 * StreamCallback to finish. It then reads the messages, result or error that the callback
 * collected. One test checks the request body and how data: and result: events are split. The
 * other checks how a 404 HTML page and a 500 JSON error map to codes, messages and details.
 */
package functions

import com.google.firebase.functions.FirebaseFunctions
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A streaming callable function against a loopback server: its server-sent events reach the stream callback. */
@RunWith(RobolectricTestRunner::class)
class FunctionsStreamTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * The response is enqueued before the stream starts so the server has it ready. If done is not
     * counted down within five seconds, the assert fails instead of hanging.
     */
    private fun call(response: MockResponse): StreamCallback {
        server.enqueue(response)
        val callback = StreamCallback()
        FirebaseFunctions().getHttpsCallableFromUrl(server.url("/chat").toUrl()).stream(mapOf("prompt" to "hi"), callback)
        assertTrue(callback.done.await(5, TimeUnit.SECONDS))
        return callback
    }

    @Test
    fun messagesThenResult() {
        val callback = call(
            MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody("data: {\"message\": \"Hel\"}\n\ndata: {\"message\": \"lo\"}\n\nresult: {\"result\": {\"tokens\": 2}}\n\n")
        )
        // Re-serializing through JSONObject makes spacing irrelevant, and the payload is expected
        // wrapped in a "data" field.
        assertEquals("{\"data\":{\"prompt\":\"hi\"}}", JSONObject(server.takeRequest().body.readUtf8()).toString())
        assertEquals(listOf("Hel", "lo"), callback.messages)
        assertEquals(mapOf("tokens" to 2), callback.result)
        assertNull(callback.error)
    }

    @Test
    fun htmlNotFoundAndErrorBodies() {
        val notFound = call(MockResponse().setResponseCode(404).setHeader("Content-Type", "text/html").setBody("<p>no</p>")).error!!
        assertEquals(ErrorCode.NOT_FOUND, notFound.code)
        assertEquals("URL not found. Raw response: <p>no</p>", notFound.message)

        // The 500 body has no content type; its error status INTERNAL becomes the code, and the
        // whole error object becomes the details.
        val failed = call(MockResponse().setResponseCode(500).setBody("{\"error\": {\"status\": \"INTERNAL\"}}")).error!!
        assertEquals(ErrorCode.INTERNAL, failed.code)
        assertEquals(mapOf("status" to "INTERNAL"), failed.details)
    }
}
