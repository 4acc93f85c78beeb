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

    /** Whether the session was released, and its release. */
    @Volatile var released: Boolean = false
    fun isReleased(): Boolean = released

    /** Accepts a controller with the player's available commands. */
    open fun onConnect(controller: ControllerInfo): ConnectionResult =
        ConnectionResult(true, SessionCommandSet.EMPTY, availableCommands, null, null, null)

    /** The custom layout, media buttons, launch intent, extras and token info sent to controllers. */
    var layout: List<Any?>? = null
    var buttons: List<Any?>? = null
    var launchIntent: android.app.PendingIntent? = null
    var sessionExtras: android.os.Bundle = android.os.Bundle()
    val sessionInfo: SessionDetails = SessionDetails(TokenInfo(android.os.Bundle()))

    /** Whether media1 controllers are kept off the session's callback, and that callback. */
    var restrictLegacy: Boolean = false
    var callback: Any? = null

    companion object {
        /** A controller on the media1 interface (version 0). */
        @JvmStatic
        fun isLegacyController(controller: ControllerInfo): Boolean = controller.interfaceVersion == 0
    }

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
