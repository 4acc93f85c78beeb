/*
 * Tracks a media session's connected controllers under one lock: for each controller, a Sequencer,
 * its session and player commands, and its binder. addController registers or refreshes a
 * controller, isConnected and getSequencer read it back, and dispatch hands results on.
 */
package manager

import android.os.IBinder
import session.ControllerInfo
import session.SessionCommandSet
import session.SessionResult

/** Hands out increasing sequence numbers. */
class Sequencer {
    /**
     * Starts at 0, and each call returns the value before incrementing.
     */
    private var next = 0

    /**
     * Synchronized, so concurrent callers never receive the same number.
     */
    @Synchronized
    fun nextSequenceNumber(): Int = next++
}

/** The session's connected controllers, with their commands and sequencers; results go to [dispatcher]. */
class ConnectedControllers(private val dispatcher: (SessionResult?) -> Unit) {
    /**
     * Every map access in this class holds this lock.
     */
    @JvmField
    val lock = Any()
    private val controllers = HashMap<ControllerInfo, Sequencer>()
    private val commands = HashMap<ControllerInfo, Pair<SessionCommandSet, Any?>>()
    private val binders = HashMap<ControllerInfo, IBinder?>()

    fun dispatch(result: SessionResult?) {
        // Runs on the caller's thread without taking the lock.
        dispatcher(result)
    }

    /**
     * A null controller is never found, since addController stores only non-null keys.
     */
    fun isConnected(controller: ControllerInfo?): Boolean = synchronized(lock) { controllers.containsKey(controller) }

    fun addController(binder: IBinder?, controller: ControllerInfo, sessionCommands: SessionCommandSet, playerCommands: Any?) {
        synchronized(lock) {
            binders[controller] = binder
            commands[controller] = sessionCommands to playerCommands
            // Adding a controller again replaces its commands and binder but keeps its Sequencer,
            // so numbering continues rather than restarting at 0.
            if (!controllers.containsKey(controller)) controllers[controller] = Sequencer()
        }
    }

    /**
     * Null when the controller was never added.
     */
    fun getSequencer(controller: ControllerInfo?): Sequencer? = synchronized(lock) { controllers[controller] }
}
