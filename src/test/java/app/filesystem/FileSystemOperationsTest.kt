package app.filesystem

import expo.modules.filesystem.WriteOptions
import expo.modules.filesystem.legacy.DeletingOptions
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.filesystem.legacy.FileSystemUploadOptions
import expo.modules.filesystem.legacy.InfoOptionsLegacy
import expo.modules.filesystem.legacy.ReadingOptions
import expo.modules.filesystem.legacy.RelocatingOptions
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The file-system work on the app's files, and downloads/uploads against a loopback server. */
@RunWith(RobolectricTestRunner::class)
class FileSystemOperationsTest {
    private val fs = FileSystemOperations(RuntimeEnvironment.getApplication())
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun writeReadInfoMoveCopyDelete() {
        val a = fs.documentDirectory + "a.txt"
        fs.writeAsString(a, "hello", WriteOptions())
        assertEquals("hello", fs.readAsString(a, ReadingOptions()))
        val info = fs.getInfo(a, InfoOptionsLegacy())
        assertEquals(5L, info["size"])
        assertTrue((info["modificationTime"] as Double) > 0)

        val b = fs.cacheDirectory + "b.txt"
        fs.move(RelocatingOptions(a, b))
        assertEquals(false, fs.getInfo(a, InfoOptionsLegacy())["exists"])
        val c = fs.documentDirectory + "c.txt"
        fs.copy(RelocatingOptions(b, c))
        assertEquals("hello", fs.readAsString(c, ReadingOptions()))
        assertEquals("hello", fs.readAsString(b, ReadingOptions()))

        fs.delete(c, DeletingOptions())
        fs.delete(c, DeletingOptions(idempotent = true))
        try {
            fs.delete(c, DeletingOptions())
            fail()
        } catch (e: FileSystemException) {
            assertEquals("ERR_FILE_SYSTEM", e.code)
            assertTrue(e.message!!.endsWith("could not be deleted because it could not be found"))
        }
    }

    @Test
    fun downloadWritesTheFileWithProgressUpToTheTotal() {
        val body = "x".repeat(20_000)
        server.enqueue(MockResponse().setBody(body))
        val events = mutableListOf<Pair<Long, Long>>()
        val target = fs.cacheDirectory + "d.txt"
        val result = fs.download(server.url("/file").toString(), target, DownloadOptionsLegacy(md5 = true)) { w, t -> events += w to t }
        assertEquals(200, result["status"])
        assertEquals(body, fs.readAsString(target, ReadingOptions()))
        assertEquals(20_000L to 20_000L, events.last())
        assertFalse(events.isEmpty())
    }

    @Test
    fun uploadReportsProgressAndTheReply() {
        val src = fs.cacheDirectory + "u.txt"
        fs.writeAsString(src, "y".repeat(10_000), WriteOptions())
        server.enqueue(MockResponse().setResponseCode(201).setBody("stored"))
        val events = mutableListOf<Pair<Long, Long>>()
        val result = fs.upload(server.url("/up").toString(), src, FileSystemUploadOptions()) { s, t -> events += s to t }
        assertEquals(201, result.status)
        assertEquals("stored", result.body)
        assertEquals(10_000L to 10_000L, events.last())
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals(10_000L, request.bodySize)
    }
}
