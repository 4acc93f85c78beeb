/*
 * Checks three small helpers: UTC date stamps, MIME types by file extension, and the parsing of ad
 * dismiss actions from JSON.
 */
package small

import app.ads.DismissAction
import app.ads.DismissActionParser
import app.network.IsoDates
import mime.MimeTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Date stamps (app.network.IsoDates), MIME types by file name (mime.MimeTypes) and ad dismiss actions. */
@RunWith(RobolectricTestRunner::class)
class SmallRulesTest {
    @Test
    fun isoDatesAreUtcAndParseToNanos() {
        assertEquals("1970-01-01T00:00:01.500Z", IsoDates.formatMillis(Date(1_500)))
        // The seconds form drops the fraction, so 1,500 ms prints as second 01, not 02.
        assertEquals("1970-01-01T00:00:01Z", IsoDates.formatSeconds(Date(1_500)))
        // 1.5 s parses to 1,500,000,000 ns.
        assertEquals(1_500_000_000L, IsoDates.parseToNanos("1970-01-01T00:00:01.500Z"))
    }

    @Test
    fun mimeTypeFromTheLastExtension() {
        // The extension is matched without regard to case, and the directories in the path are
        // ignored.
        assertEquals("image/png", MimeTypes.getMimeType("/a/b/Photo.PNG"))
        assertEquals("video/x-matroska", MimeTypes.getMimeType("clip.mkv"))
        // Only the text after the last dot counts, so v2 is ignored.
        assertEquals("model/gltf-binary", MimeTypes.getMimeType("scene.v2.glb"))
        assertNull(MimeTypes.getMimeType("name."))
        assertNull(MimeTypes.getMimeType("README"))
    }

    @Test
    fun dismissActionFromJson() {
        assertEquals(DismissAction("https://x.test", true),
            DismissActionParser.parse(JSONObject("""{"url":"https://x.test","shouldDismiss":true}""")))
        // A missing url falls back to an empty string, and a shouldDismiss that is not a boolean
        // falls back to null; null JSON gives the same result.
        assertEquals(DismissAction("", null), DismissActionParser.parse(JSONObject("""{"shouldDismiss":"maybe"}""")))
        assertEquals(DismissAction("", null), DismissActionParser.parse(null))
    }
}
