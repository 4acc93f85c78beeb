package Cb

/** Media3's log (shrunk name). */
object b_2 {
    @JvmStatic
    fun n(tag: String, message: String, throwable: Throwable?) {
        androidx.media3.common.util.Log.e(tag, message, throwable)
    }
}
