/*
 * Reports a render failure from the video player, with optional details and cause compared by
 * value.
 */
package app.ads.errors

class VideoPlaybackError(val details: String?, val exception: Throwable?) : AdRenderError(
    "CB_501",
    "CB_RENDER_VIDEO_PLAYBACK_ERROR",
    "Ad rendering has failed.",
    "There was an error with the video player. " + (details ?: ""),
    "Try again. If the problem persists, contact Chartboost Support and provide your console logs.",
    exception
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlaybackError) return false

        if (details != other.details) return false
        if (exception != other.exception) return false

        return true
    }

    /**
     * With both fields null the hash is 0; otherwise the details hash is multiplied by 31 before
     * the exception hash is added.
     */
    override fun hashCode(): Int {
        var result = details?.hashCode() ?: 0
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
