package playerlayout

import androidx.media3.ui.PlayerView

/** With [requiresLinearPlayback] the controls offer no seeking: no rewind, fast-forward, previous or next. */
fun applyLayout(playerView: PlayerView, requiresLinearPlayback: Boolean) {
    val seekable = !requiresLinearPlayback
    playerView.setShowRewindButton(seekable)
    playerView.setShowFastForwardButton(seekable)
    playerView.setShowPreviousButton(seekable)
    playerView.setShowNextButton(seekable)
}
