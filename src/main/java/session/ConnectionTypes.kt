package session

import android.app.PendingIntent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import androidx.media3.common.Player
import java.util.concurrent.Executor

/** Identifies one pending connection. */
class ConnectionKey

/** Records a connection's state per key. */
fun interface ConnectionOwner {
    fun update(key: Any?, pending: Boolean)
}

/** A controller's request to connect: its owner and key. */
class ConnectRequest(@JvmField val owner: ConnectionOwner, @JvmField val key: Any?)

/** The session side a controller binds to. */
fun interface SessionBinder {
    fun connect(request: ConnectRequest?)
}

/** Told when a connection can't be made. */
fun interface ConnectionListener {
    fun onConnectionFailed(request: ConnectionKey?)
}

/** Connects controllers to sessions on [executor]; the sessions it has are kept by id. */
class SessionConnector(@JvmField val executor: Executor, @JvmField val listener: ConnectionListener) {
    private val pending = HashSet<ConnectionKey>()
    @JvmField val sessions = HashMap<String?, Pair<SessionBinder?, Bundle?>>()

    fun addPending(request: ConnectionKey) { pending.add(request) }

    fun isPending(request: ConnectionKey?): Boolean = pending.contains(request)
}

/** A result sent to controllers. */
class SessionResult(@JvmField val resultCode: Int, @JvmField val extras: Bundle?)

/** The controller's side, which the session calls back. */
interface ControllerCallback {
    @Throws(RemoteException::class)
    fun onConnected(sequence: Int, state: Bundle?)

    @Throws(RemoteException::class)
    fun onDisconnected(sequence: Int)

    fun asBinder(): IBinder?
}

/** A controller in the same process: it takes the state itself through a binder. */
abstract class InProcessCallback : ControllerCallback

/** Carries the connection state to an in-process controller. */
class InProcessBinder(@JvmField val state: ConnectionState) : Binder()

/** A connected controller's stub: its callback. */
class ControllerStub(@JvmField val callback: ControllerCallback)

/** A controller: its stub, whether it is trusted, and its interface version. */
class ControllerInfo(@JvmField val stub: Any?, @JvmField val trusted: Boolean, @JvmField val interfaceVersion: Int)

/** The session commands a controller may send. */
class SessionCommandSet(@JvmField val commands: Set<Int>) {
    companion object {
        @JvmField
        val EMPTY = SessionCommandSet(emptySet())
    }
}

/** What onConnect decided: accepted or not, the command sets, and overrides of layout, buttons and extras. */
class ConnectionResult(
    @JvmField val accepted: Boolean,
    @JvmField val sessionCommands: SessionCommandSet,
    @JvmField val playerCommands: Player.Commands,
    @JvmField val layout: List<Any?>?,
    @JvmField val buttons: List<Any?>?,
    @JvmField val extras: Bundle?,
)

/** The state a connected controller starts from. */
class ConnectionState(
    @JvmField val libraryVersion: Int,
    @JvmField val interfaceVersion: Int,
    @JvmField val sessionBinder: Any?,
    @JvmField val sessionActivity: Any?,
    @JvmField val layout: List<Any?>?,
    @JvmField val buttons: List<Any?>?,
    @JvmField val launchIntent: PendingIntent?,
    @JvmField val sessionCommands: SessionCommandSet,
    @JvmField val playerCommands: Player.Commands,
    @JvmField val availableCommands: Player.Commands,
    @JvmField val tokenExtras: Bundle,
    @JvmField val sessionExtras: Bundle?,
    @JvmField val playerInfo: Any?,
    @JvmField val platformToken: Any?,
) {
    fun toBundle(controllerInterfaceVersion: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt("libraryVersion", libraryVersion)
        bundle.putInt("interfaceVersion", interfaceVersion)
        bundle.putParcelable("launchIntent", launchIntent)
        bundle.putIntegerArrayList("sessionCommands", ArrayList(sessionCommands.commands))
        bundle.putBundle("playerCommands", playerCommands.toBundle())
        bundle.putBundle("availableCommands", availableCommands.toBundle())
        bundle.putBundle("tokenExtras", tokenExtras)
        bundle.putBundle("sessionExtras", sessionExtras)
        return bundle
    }

    companion object {
        const val BINDER_KEY = "in_process_binder"
    }
}

/** Turns a controller away. */
object ConnectionHelper {
    @JvmStatic
    fun rejectConnection(callback: ControllerCallback?) {
        try {
            callback?.onDisconnected(0)
        } catch (e: RemoteException) {
            // The controller is gone already.
        }
    }
}

/** Resolves a value for a controller. */
fun interface ControllerResolver {
    fun resolve(controller: ControllerInfo?): Any?
}

/** Hosts a resolver. */
class SessionHost(@JvmField val delegate: ControllerResolver)

/** The session's binder stub: its connected and pending controllers. */
class SessionStub(@JvmField val connectedControllers: manager.ConnectedControllers) {
    @JvmField
    val pendingControllers: MutableSet<ControllerInfo> = java.util.Collections.synchronizedSet(HashSet())

    /** The player info as controllers see it. */
    fun filterPlayerInfo(playerInfo: Any?): Any? = playerInfo
}

/** A task run on the session's player for a controller. */
fun interface PlayerTask {
    fun execute(player: OmidConfig, controller: ControllerInfo?, items: List<*>?)
}

/** Conversions to the media1 (compat) world. */
object LegacyConversions {
    const val UNSET_VALUE: Long = -1L

    /** media3's folder types to media1's BT folder types (mixed 0 ... years 6). */
    @JvmStatic
    fun toFolderType(folderType: Int?): Long = when (folderType) {
        androidx.media3.common.MediaMetadata.FOLDER_TYPE_MIXED -> 0L
        androidx.media3.common.MediaMetadata.FOLDER_TYPE_TITLES -> 1L
        androidx.media3.common.MediaMetadata.FOLDER_TYPE_ALBUMS -> 2L
        androidx.media3.common.MediaMetadata.FOLDER_TYPE_ARTISTS -> 3L
        androidx.media3.common.MediaMetadata.FOLDER_TYPE_GENRES -> 4L
        androidx.media3.common.MediaMetadata.FOLDER_TYPE_PLAYLISTS -> 5L
        androidx.media3.common.MediaMetadata.FOLDER_TYPE_YEARS -> 6L
        else -> 0L
    }
}

/** The media1 stub of the session. */
typealias LegacyStub = legacy.LegacyStub

/** The session's token extras. */
class TokenInfo(@JvmField val extras: Bundle)

/** The session's info: its token's. */
class SessionDetails(@JvmField val tokenInfo: TokenInfo)

/** The player's available commands, as a call. */
fun Player.availableCommands(): Player.Commands = availableCommands
