package Ng

import java.util.concurrent.ConcurrentHashMap

/** Preloaded media bytes by URL (shrunk name). */
object PreloadedMedia {
    @JvmField
    val a = ConcurrentHashMap<String, ByteArray>()
}
