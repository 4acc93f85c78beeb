package P5

import java.security.MessageDigest

/** Adds an option's [value] to a cache key's digest (shrunk name; Glide's Option.CacheKeyUpdater in form). */
interface CacheKeyUpdater {
    fun a(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest)
}
