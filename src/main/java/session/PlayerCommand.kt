package session

import android.os.Bundle
import legacy.RemoteUser

/** A connected controller: who it is, its library and interface versions, whether it is trusted. */
open class PlayerCommand(
    @JvmField val remoteUser: RemoteUser,
    @JvmField val libraryVersion: Int,
    @JvmField val interfaceVersion: Int,
    @JvmField val trusted: Boolean,
    @JvmField val callback: Any?,
    @JvmField val connectionHints: Bundle,
) {
    /** Whether the controller is active; TaskRunner kind 3 clears it. */
    @JvmField var active = true

    fun setActive(active: Boolean) {
        this.active = active
    }
}
