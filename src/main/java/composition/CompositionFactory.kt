/*
 * Turns the animation parser's zip and JSON entry points into a ParseResult in place of a thrown
 * exception. On success only value is set; on failure only exception is.
 */
package composition

import android.content.Context
import java.io.InputStream
import java.util.zip.ZipInputStream

/** A parse's composition, or the exception that stopped it. */
class ParseResult(@JvmField val value: Any?, @JvmField val exception: Throwable?)

/** Parses animations as results (app.animation.CompositionFactory does the parsing). */
object CompositionFactory {
    @JvmStatic
    fun fromZipStream(context: Context?, stream: ZipInputStream, cacheKey: String?): ParseResult =
        parse { app.animation.CompositionFactory.fromZipStream(context, stream, cacheKey) }

    @JvmStatic
    fun fromJsonStream(stream: InputStream, cacheKey: String?): ParseResult =
        parse { app.animation.CompositionFactory.fromJsonInputStream(stream, cacheKey) }

    /**
     * Being inline, block runs in the caller's frame with no lambda object made.
     */
    private inline fun parse(block: () -> Any): ParseResult =
        try {
            ParseResult(block(), null)
        } catch (e: Exception) {
            ParseResult(null, e)
        }
}
