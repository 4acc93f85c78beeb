package session

import android.content.Intent
import android.view.KeyEvent
import androidx.media3.common.Player
import legacy.LegacyStub

/** A media session around a player. */
open class SessionImpl(@JvmField val playerWrapper: Any?) {
    open fun onPlayRequest(controller: ControllerEntry) {}

    /** The session's application thread. */
    var handler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The session's media1 side. */
    lateinit var legacyStub: LegacyStub

    /** The player the session controls, its listener and the state last taken from it. */
    lateinit var player: OmidConfig
    var playerListener: SessionPlayerListener? = null
    var playerInfo: ReferenceFactory? = null
    var availableCommands: Player.Commands = Player.Commands.EMPTY

    /** The controller whose call is being handled, if any. */
    @JvmField var currentController: PlayerCommand? = null

    fun getCurrentController(): PlayerCommand? = currentController

    fun getSessionState(): ReferenceFactory? = playerInfo

    fun onAvailableCommandsChanged(commands: Player.Commands) {
        availableCommands = commands
    }

    /** Plays or pauses the player for a media button intent's key; false when the key is none of those. */
    open fun handleMediaButton(controller: PlayerCommand, intent: Intent): Boolean {
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
        if (event.action != KeyEvent.ACTION_DOWN) return false
        when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> player.play()
            KeyEvent.KEYCODE_MEDIA_PAUSE -> player.pause()
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK ->
                if (player.playWhenReady) player.pause() else player.play()
            else -> return false
        }
        return true
    }
}
