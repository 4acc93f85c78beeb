package Ng

import java.util.concurrent.ConcurrentHashMap

/** Preloaded media bytes by URL (shrunk name). */
object B_2 {
    @JvmField
    val a = ConcurrentHashMap<String, ByteArray>()
}
