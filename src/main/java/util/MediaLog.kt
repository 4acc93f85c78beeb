package util

/** Media3's log, as the shrunk media code calls it. */
object MediaLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        androidx.media3.common.util.Log.w(tag, message)
    }
}
