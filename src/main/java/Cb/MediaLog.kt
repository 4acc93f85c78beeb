/*
 * Writes error logs through Media3's logger.
 */
package Cb

/** Media3's log. */
object MediaLog {
    @JvmStatic
    fun n(tag: String, message: String, throwable: Throwable?) {
        // Logged at error level; the throwable may be null.
        androidx.media3.common.util.Log.e(tag, message, throwable)
    }
}
