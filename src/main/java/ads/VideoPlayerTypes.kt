package ads

import android.content.Context
import android.util.Log
import errors.VideoError
import java.net.URL
import kotlinx.coroutines.CancellableContinuation

/** The ad SDK's video player state machine: actions dispatched to its queue. */
object ErrorAction

/** The player's state before any prepare. */
object IdleState : state.PlayerHolderState()

/** A prepare of [url] with [options], dispatched to the player's queue. */
class PrepareAction(@JvmField val context: Context, @JvmField val url: URL, @JvmField val options: PrepareOptions)

/** Options for preparing a video. */
class PrepareOptions

/** Load states of a video player controller. */
enum class LoadState { IDLE, LOADING, READY, FAILURE }

/** Told of a video's errors: the creative's own video callback. */
typealias VideoCallback = app.ads.VideoCallback

/** The ad a video belongs to. */
class VideoAd(@JvmField val auctionId: String?)

/** The ad SDK's ExoPlayer video player controller (not app.ads.VideoPlayerController, the MediaPlayer one). */
class VideoPlayerController(@JvmField val url: URL?, @JvmField val ad: VideoAd) {
    @JvmField var prepareContinuation: CancellableContinuation<Result<Unit>>? = null
    @JvmField var callback: Any? = null
    @JvmField var state: LoadState = LoadState.IDLE

    fun updateState(state: LoadState) {
        this.state = state
    }

    fun onError(error: VideoError) {
        updateState(LoadState.FAILURE)
        (callback as VideoCallback?)?.onVideoError(error)
    }
}

/** The ad SDK's log. */
object Logger {
    private const val TAG = "AdSdk"

    @JvmStatic fun error(message: String, error: Throwable?) { Log.e(TAG, message, error) }
    @JvmStatic fun warning(message: String, error: Throwable?) { Log.w(TAG, message, error) }
    @JvmStatic fun debug(message: String, error: Throwable?) { Log.d(TAG, message, error) }
}
