package legacy

import android.media.session.MediaSession

/** The platform media session behind the legacy session, with the media1 session's token and queue. */
class SessionCompatImpl(@JvmField val mediaSession: MediaSession) : compat.CompatSessionImpl(compat.SessionToken(mediaSession.sessionToken))

/** The legacy (media1) session: its implementation is a [SessionCompatImpl]. */
class SessionCompat(@JvmField val impl: Any)

/** Told when the session's player changes. */
fun interface LegacyCallback {
    @Throws(android.os.RemoteException::class)
    fun onPlayerChanged(seq: Int, player: Any?)
}

/** The session's media1 side: its callback and its session. */
class LegacyStub(@JvmField val legacyCallback: LegacyCallback, @JvmField val sessionCompat: SessionCompat) {
    companion object {
        /** Sets the media1 session's queue. */
        @JvmStatic
        fun setQueue(sessionCompat: SessionCompat, items: List<compat.QueueItem>?) {
            (sessionCompat.impl as compat.CompatSessionImpl).setQueue(items)
        }
    }
}
