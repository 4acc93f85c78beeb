package app.cache

import java.io.File

/** The video files an ad unit plays from, by URL, under [directory]. */
class MediaCache(val directory: File) {
    /** The cached file of [url], when it is there. */
    fun fileFor(url: String): File? = File(directory, url.hashCode().toUInt().toString(16)).takeIf { it.isFile }
}
