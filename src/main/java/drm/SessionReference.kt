package drm

import android.os.Looper
import androidx.media3.common.Format

/** A DRM session acquired ahead of playback through [manager]; released once no longer needed. */
class SessionReference(@JvmField val manager: SessionManager, @JvmField val eventDispatcher: Any?) {
    @JvmField var released: Boolean = false
    @JvmField var session: Any? = null
}

/** The DRM session manager: sessions are acquired while it is prepared, on its playback looper. */
open class SessionManager {
    @JvmField var prepareCount: Int = 0
    @JvmField var playbackLooper: Looper? = null
    @JvmField val references: MutableSet<SessionReference> = LinkedHashSet()

    open fun acquireSession(looper: Looper, eventDispatcher: Any?, format: Format, shouldReleasePreacquiredSessionsBeforeRetrying: Boolean): Any? = null
}
