/*
 * handlePlayButton takes any value, even null, and returns without acting.
 */
package util

object PlaybackUtil {
    @JvmStatic
    fun handlePlayButton(playerWrapper: Any?) {}
}
