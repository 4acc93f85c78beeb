/*
 * Checks date labels made through DateFormatCache and the directories that PrecacheDirectories
 * lays out under the app cache.
 */
package small

import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.ads.PrecacheDirectories
import app.ui.support.DateFormatCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Locale

/** Date picker labels (DateFormatCache over n0.DatePickerHelpers.s) and the ad precache directories. */
@RunWith(RobolectricTestRunner::class)
class SmallRules2Test {
    @Test
    fun datePickerLabelsAreUtcDaysInTheLocalesPattern() {
        val cache = DateFormatCache()
        // 1970-01-01T23:00Z is still January 1 in UTC, whatever the machine's zone.
        val millis = 23L * 3600 * 1000
        // Short and long labels follow the US patterns, and the two calls leave exactly two cache
        // entries, one for each pattern and locale.
        assertEquals("Jan 1, 1970", cache.formatDate(millis, Locale.US, false))
        assertEquals("Thursday, January 1, 1970", cache.formatDate(millis, Locale.US, true))
        assertEquals(setOf("S:yMMMden-US", "S:yMMMMEEEEden-US"), cache.cache.keys)
        // A null date gives null rather than a label.
        assertNull(cache.formatDate(null, Locale.US, false))
    }

    @Test
    fun precacheDirectoriesAreCreatedUnderTheCache() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Making the object creates the whole directory tree at once, and the isDirectory loop
        // checks that straight after.
        val dirs = PrecacheDirectories(context)
        val root = File(context.cacheDir, ".chartboost")
        assertEquals(File(root, "precache"), dirs.precacheDir)
        for (name in listOf("css", "html", "images", "js", "templates", "videos", "precache", "precache_queue")) {
            assertTrue(name, File(root, name).isDirectory)
        }
        // The player cache path sits inside the precache directory, but it is only named, not
        // created.
        assertEquals(File(dirs.precacheDir, "exoplayer-cache"), dirs.exoPlayerCacheDir)
        assertFalse(dirs.exoPlayerCacheDir.exists())
    }
}
