/*
 * Parses animation JSON into a JSONObject from an asset, a stream or a zip. All three paths end in
 * fromJsonInputStream, which checks and fills a shared cache when a key is given. Cache reads and
 * writes lock the map, but the parsing runs outside the lock.
 */
package app.animation

import android.content.Context
import java.io.InputStream
import java.util.zip.ZipInputStream
import org.json.JSONObject

/** Parses animation compositions (their JSON) from an asset, a stream or a zip; a keyed one is cached. */
object CompositionFactory {
    @JvmField
    val taskCache = HashMap<String, JSONObject>()

    @JvmStatic
    fun fromAsset(context: Context, fileName: String, cacheKey: String?): JSONObject =
        context.assets.open(fileName).use { fromJsonInputStream(it, cacheKey) }

    @JvmStatic
    fun fromJsonInputStream(stream: InputStream, cacheKey: String?): JSONObject {
        // On a cache hit the method returns before the stream is read.
        cacheKey?.let { key -> synchronized(taskCache) { taskCache[key] }?.let { return it } }
        val composition = JSONObject(stream.bufferedReader().readText())
        if (cacheKey != null) synchronized(taskCache) { taskCache[cacheKey] = composition }
        return composition
    }

    /** The zip's first .json entry. */
    @JvmStatic
    fun fromZipStream(context: Context?, stream: ZipInputStream, cacheKey: String?): JSONObject {
        while (true) {
            // Entries are scanned in order, and reaching the end with no .json entry throws.
            val entry = stream.nextEntry ?: throw IllegalArgumentException("Unable to parse composition")
            if (entry.name.endsWith(".json")) return fromJsonInputStream(stream, cacheKey)
        }
    }
}
